package unnamed;

/**
 * Told by the download queue (DownloadController) when an offline playlist's status changes:
 * 1 downloading, 3 every track saved.
 */
public interface DownloadStatusCallback {
    void updateStatus(String playlistId, int status);
}
