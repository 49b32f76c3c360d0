/*
 * Takes each changed value as a list and hands it to the tracks adapter of the
 * ArtistProfileFragment.
 */
package unnamed;

import java.util.List;

public final class ListObserver2<T> implements Consumer {

    public ListObserver2(ArtistProfileFragment profileFragment) {
        this.presenter = profileFragment;
    }

    @Override
    public void onChanged(Object o) {
        // The cast is unchecked, so a value that is not a List throws ClassCastException here.
        List list = (List) o;
        ArtistProfileFragment.getTracksAdapter(this.presenter).setItems(list);
    }
    public final ArtistProfileFragment presenter;
}
