/*
 * A dialog listing six actions; a tap looks up the player's current track at that moment and
 * passes it with the tapped index to the activity-scoped TrackViewModel.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import mix.mixupload.R;

/**
 * The actions on the player's current track, in the order of TrackViewModel3.onTrackAction: add to
 * a playlist, like, details, send to a friend, share, download.
 */
public final class TrackActionsDialog extends DialogFragment {

    public static TrackActionsDialog newInstance() {
        return new TrackActionsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Array position is the index onTrackAction receives, so reordering changes which action
        // runs.
        String[] actions = {getString(R.string.add_to_playlist), getString(R.string.like), getString(R.string.info),
                getString(R.string.send_to_friend), getString(R.string.share), getString(R.string.download)};
        return new AlertDialog.Builder(requireContext())
                .setItems(actions, (dialog, which) -> {
                    // Read at tap time, not when the dialog opened, so a track change in between
                    // acts on the new track; with no track the tap does nothing.
                    Track track = MixPlayer.instance.getCurrentTrack();
                    if (track != null) {
                        TrackViewModel model = new ViewModelProvider(requireActivity()).get(TrackViewModel.class);
                        model.onTrackAction(track, which, requireActivity(), "CURRENT_TRACK_SCREEN_KEY");
                    }
                })
                .create();
    }
}
