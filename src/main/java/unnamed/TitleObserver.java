package unnamed;

import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For the queue screen: the id of the track being downloaded changed, so its rows are redrawn.
 * For the current track screen: the comment box takes the text (emptied once a comment is sent).
 */
public final class TitleObserver implements Observer<String> {
    public final Object owner;

    public TitleObserver(CurrentPlaylistFragment fragment) {
        this.owner = fragment;
    }

    public TitleObserver(CurrentTrackFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onChanged(String value) {
        if (owner instanceof CurrentPlaylistFragment) {
            RecyclerView.Adapter adapter = ((RecyclerView) ((CurrentPlaylistFragment) owner).requireView().findViewById(ViewIds.tracksRecyclerView)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            ((EditText) ((CurrentTrackFragment2) owner).requireView().findViewById(ViewIds.commentEditText)).setText(value);
        }
    }
}
