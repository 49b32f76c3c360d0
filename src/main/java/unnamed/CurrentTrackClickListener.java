package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The buttons of the current track screen, by index: 0 Twitter, 1 share, 2 the uploader, 3 the
 * label, 4 the type, 5 try again, 6 like, 7 add to a playlist, 8 send to a friend, 9 download,
 * 10 send the comment, 11 load the comments again, 12 VK, 13 Facebook.
 */
public final class CurrentTrackClickListener implements View.OnClickListener {
    public final int index;
    public final CurrentTrackFragment2 fragment;

    public CurrentTrackClickListener(int index, CurrentTrackFragment2 fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TrackViewModel model = fragment.getViewModel();
        Track track = model.track;
        switch (index) {
            case 0:
                model.shareToTwitter(fragment.getActivity());
                break;
            case 1:
                model.shareViaChooser(fragment.getActivity());
                break;
            case 2:
                model.openAnotherProfile();
                break;
            case 3:
                model.openLabelProfile();
                break;
            case 4:
                model.openSearchDrawer();
                break;
            case 5:
                model.loadTrackData(true);
                break;
            case 6:
                model.refreshTrack();
                break;
            case 7:
            case 8:
            case 9:
                // The same actions as a track's row: 0 add to a playlist, 3 send, 5 download.
                if (track != null) {
                    model.onTrackAction(track, index == 7 ? 0 : index == 8 ? 3 : 5, fragment.getActivity(), fragment.getScreenKey());
                }
                break;
            case 10:
                model.postComment(((EditText) fragment.requireView().findViewById(ViewIds.commentEditText)).getText().toString().trim());
                break;
            case 11:
                model.loadComments();
                break;
            case 12:
                model.shareToVk(fragment.getActivity());
                break;
            default:
                model.shareLink(fragment);
                break;
        }
    }
}
