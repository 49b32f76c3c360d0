package unnamed

import com.crashlytics.android.Crashlytics

/**
 * Base of the remote data sources: runs an API call so that a failure is logged and the caller's
 * fallback answer is used instead.
 */
abstract class ApiRequestRunner {

    suspend fun <T> runSafely(default: T, block: suspend () -> ApiCall<T>): T =
        try {
            block().await()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            default
        }
}
