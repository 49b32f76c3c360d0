/*
 * Starts offline downloading for one playlist. It finds the first track whose <id>.mp3 is missing
 * under filesDir/tracks, records that track as pending, sets the playlist count to 1 and starts
 * DownloadTrackService. If no file is missing, or the playlist has no tracks, the count becomes 3
 * and the controller moves on to its other pending downloads. The status observer, if set, gets
 * the same value as the local store.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.crashlytics.android.Crashlytics
import java.io.File
import java.util.concurrent.CancellationException
import mix.mixupload.presentation.main.playlist.DownloadTrackService

class StartDownloadingForPlaylistCoroutine(private val helper: DownloadTrackHelper, private val context: Context) {

    suspend fun invoke() {
        try {
            val tracks = DownloadController.repository.getTracks(helper.getId(), helper.getUrl())
            val pendingTrack = if (tracks.isNotEmpty()) {
                val tracksDirectory =
                    File(context.applicationContext.filesDir.absolutePath + "/tracks")
                if (!tracksDirectory.exists()) {
                    tracksDirectory.mkdirs()
                }
                // First track that has not been saved to disk yet
                tracks.firstOrNull { !File(tracksDirectory, "${it.id}.mp3").exists() }
            } else {
                null
            }
            if (pendingTrack != null) {
                DownloadController.setPendingTrack(pendingTrack)
                DownloadController.repository.localStore.setCount(helper.getId(), 1)
                DownloadController.statusObserver?.updateStatus(helper.getId(), 1)
                startService()
            } else {
                DownloadController.repository.localStore.setCount(helper.getId(), 3)
                DownloadController.statusObserver?.updateStatus(helper.getId(), 3)
                DownloadController.startPendingDownloads(context)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // After a failure no count is written, but the controller is still asked to start
            // pending downloads, as in the nothing-missing branch.
            Crashlytics.logException(e)
            e.printStackTrace()
            DownloadController.startPendingDownloads(context)
        }
    }

    /**
     * The intent carries only its action; the track to fetch is handed over through
     * DownloadController.setPendingTrack, not through extras.
     */
    private fun startService() {
        val intent = Intent(context, DownloadTrackService::class.java)
        intent.action = "ActionStart"
        context.startService(intent)
    }
}
