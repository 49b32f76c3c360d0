package unnamed;

import kotlin.Pair;

/**
 * Passes the download status of a playlist on to the playlists screen's model, from any thread.
 */
public final class DownloadStatusListener implements DownloadStatusCallback {
    public final PlaylistsViewModel viewModel;

    public DownloadStatusListener(PlaylistsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void updateStatus(String playlistId, int status) {
        viewModel.playlistCounts.postValue(new Pair<>(playlistId, status));
    }
}
