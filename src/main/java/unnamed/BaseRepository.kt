/*
 * Wraps data-source calls in Result2, so callers get Success with the data or Failure with a
 * message from errorMapper. The track methods, apart from playTrackFromList, hand a request object
 * to runSafely or runSafelyWithStep, which log any non-cancellation exception to Crashlytics.
 */
package unnamed

import android.content.Context
import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

abstract class BaseRepository(val errorMapper: StringResolver) {

    suspend fun fetchByName(url: String): Result2<Track> =
        runSafely(FetchByUrlAction(url))

    suspend fun fetchAll(): Result2<List<Track>> =
        runSafely(ListQuery())

    suspend fun fetchSingle(): Result2<Track> =
        runSafely(SingleQuery())

    suspend fun likeTrack(track: Track): Result2<Track> =
        runSafelyWithStep(SaveRequest(track)) {
        }

    fun playTrackFromList(trackId: String, context: Context) {
        MixPlayer.instance.updateTrackStatusFromList(trackId,context)
    }

    suspend fun <T> runSafely(h: FlowSource<T>): Result2<T> {
        return try {
            val all = h.fetchData()
            Result2.Success(all)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming a Failure.
            throw e
        } catch (e: Exception) {

            Crashlytics.logException(e)
            Result2.Failure(errorMapper.getErrorMessage(e))
        }
    }

    suspend fun <T> runSafelyWithStep(h: FlowSource<T>, step: suspend () -> Unit): Result2<T> {
        return try {
            // The step runs before fetchData, so an exception from it also yields Failure and
            // skips the fetch.
            step()
            val all = h.fetchData()
            Result2.Success(all)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {

            Crashlytics.logException(e)
            Result2.Failure(errorMapper.getErrorMessage(e))
        }
    }
}
