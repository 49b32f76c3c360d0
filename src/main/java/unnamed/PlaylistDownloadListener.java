package unnamed;

/**
 * Told by the download queue (DownloadController) which track of the playlist is being saved; the
 * playlist screen shows it under the title.
 */
public final class PlaylistDownloadListener implements StringCallback {
    public final PlaylistViewModel viewModel;

    public PlaylistDownloadListener(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onString(String trackId) {
        Track track = DownloadController.getPendingTrack();
        viewModel.subtitle.postValue(track != null && trackId.equals(track.getId()) ? track.artist + " - " + track.title : null);
    }
}
