package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.Pair;

/**
 * Downloads the track in the format picked from the list that chooseFormat built from the view
 * model's formats, in the same order.
 */
public final class FormatClickListener implements DialogInterface.OnClickListener {
    public final TrackViewModel3 viewModel;
    public final Track track;

    public FormatClickListener(TrackViewModel3 viewModel, Track track) {
        this.viewModel = viewModel;
        this.track = track;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no formats the list offered only "mp3".
        String format = viewModel.formats != null && which < viewModel.formats.size() ? viewModel.formats.get(which).getFirst() : "mp3";
        TrackFileDownloadKt.downloadTrackFile(((AlertDialog) dialog).getContext(), track, format);
        dialog.dismiss();
    }
}
