package mix.mixupload.presentation.main.playlist

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.TrackDownloadTask

/**
 * Downloads the pending track of an offline playlist: "ActionStart" runs a TrackDownloadTask
 * unless one is running, "ActionStop" ends the service. Each task starts the next download when
 * it is done.
 */
class DownloadTrackService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var task: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ActionStart" -> {
                isServiceRunning = true
                if (task?.isActive != true) {
                    task = scope.launch { TrackDownloadTask(this@DownloadTrackService).run() }
                }
            }
            "ActionStop" -> stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        isServiceRunning = false
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        var isServiceRunning = false

        /**
         * Called by a task as it finishes: the service stays marked running and the next
         * "ActionStart" starts a new task.
         */
        @JvmStatic
        fun ensureService(service: DownloadTrackService) {
            isServiceRunning = true
            service.task = null
        }
    }
}
