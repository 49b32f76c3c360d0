/*
 * Sends the stored listening chunks in the background. On its first call, doWork builds the
 * repository from the app's Retrofit. It then reports success, or it logs any failure other than
 * cancellation and asks WorkManager to retry.
 */
package mix.mixupload.presentation.main.player.analytics

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.crashlytics.android.Crashlytics

import java.util.concurrent.CancellationException

import unnamed.AppDependencies
import unnamed.ChunksApi
import unnamed.ChunksRepository

/**
 * Sends the stored listening chunks; a failed run is retried by WorkManager.
 */
class ChunksWorkRequest(
    val context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    private var repository: ChunksRepository? = null

    override suspend fun doWork(): Result = try {
        if (repository == null) {
            repository = ChunksRepository(AppDependencies.retrofit.create(ChunksApi::class.java))
        }
        repository!!.sendChunks()
        Result.success()
    } catch (e: CancellationException) {
        // The cancellation is rethrown so that a stopped run ends as cancelled instead of being
        // logged and retried.
        throw e
    } catch (e: Exception) {
        Crashlytics.logException(e)
        Result.retry()
    }
}
