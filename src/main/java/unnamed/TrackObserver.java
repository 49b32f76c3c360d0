/*
 * Routes LiveData values to views, choosing the branch by the owner's type and then by index. With
 * a MainActivity owner the value must be a DrawerData, and the index is never read. With a
 * fragment owner, index 0 takes a Track and the other indices take a Boolean that shows or hides
 * one view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import mix.mixupload.presentation.main.MainActivity;

/**
 * For the main screen: shows the drawer's header lines and menu rows. For the current track
 * screen, by index: 0 the track, 1 comments loading, 2 comments failed, 3 comments loaded,
 * 4 commenting allowed.
 */
public final class TrackObserver implements Observer<Object> {
    public final int index;
    public final Object owner;

    public TrackObserver(MainActivity activity) {
        this.index = -1;
        this.owner = activity;
    }

    public TrackObserver(int index, CurrentTrackFragment2 fragment) {
        this.index = index;
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (this.owner instanceof MainActivity) {
            MainActivity activity = (MainActivity) this.owner;
            DrawerData data = (DrawerData) value;
            ((TextView) activity.findCachedView(ViewIds.userNameTextView)).setText(data.headerTitle);
            ((TextView) activity.findCachedView(ViewIds.statusTextView)).setText(data.headerSubtitle);
            MainActivity.access$getMenuAdapter$p(activity).setItems(data.items);
            return;
        }
        CurrentTrackFragment2 fragment = (CurrentTrackFragment2) this.owner;
        // This cast throws if a value other than a Track arrives.
        if (this.index == 0) {
            fragment.renderTrack((Track) value);
            return;
        }
        int viewId;
        switch (this.index) {
            case 1:
                viewId = ViewIds.commentProgressBar;
                break;
            case 2:
                viewId = ViewIds.tryLoadingCommentsButton;
                break;
            case 3:
                viewId = ViewIds.commentsRecyclerView;
                break;
            // Index 4, and any index other than 0 to 3, lands here.
            default:
                viewId = ViewIds.sendCommentButton;
                break;
        }
        // A null value hides the view like false. Example: index 2 with true shows
        // tryLoadingCommentsButton.
        boolean visible = value != null && (Boolean) value;
        fragment.requireView().findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
