/*
 * A one-off dialog built from the player's current track when it is created; it does not follow
 * later track changes.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mix.mixupload.R;

/**
 * The details of the player's current track: style, label, release and year.
 */
public final class TrackInfoDialog extends DialogFragment {

    public static TrackInfoDialog newInstance() {
        return new TrackInfoDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Track track = MixPlayer.instance.getCurrentTrack();
        StringBuilder text = new StringBuilder();
        // With no current track the message and title are both left empty, leaving only the close
        // button.
        if (track != null) {
            // Each line is a localized label, a space and the raw field, so an empty field still
            // shows its label.
            text.append(getString(R.string.style_label)).append(' ').append(track.style).append('\n')
                    .append(getString(R.string.label_label)).append(' ').append(track.label).append('\n')
                    .append(getString(R.string.release_label)).append(' ').append(track.releaseInfo).append('\n')
                    .append(getString(R.string.year_label)).append(' ').append(track.year);
        }
        // The close button has a null listener, so it just dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(track != null ? track.artist + " - " + track.title : "")
                .setMessage(text)
                .setPositiveButton(R.string.close, null)
                .create();
    }
}
