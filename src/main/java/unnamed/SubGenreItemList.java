package unnamed;

import mix.mixupload.presentation.main.genre.SubGenreItem;

/**
 * A list typed to SubGenreItem. It adds no members of its own.
 */
public final class SubGenreItemList extends ItemList<SubGenreItem> {
}
