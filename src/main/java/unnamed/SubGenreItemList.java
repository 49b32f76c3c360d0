package unnamed;

import com.google.gson.reflect.TypeToken;

import mix.mixupload.presentation.main.genre.SubGenreItem;

/**
 * The Gson type of a SubGenreItem, as the mix player stores it.
 */
public final class SubGenreItemList extends TypeToken<SubGenreItem> {
}
