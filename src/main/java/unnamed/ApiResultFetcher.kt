/*
 * Calls the result endpoint after the session check, returns the result on an "ok" status in any
 * letter case, and otherwise throws ApiException or ServiceUnavailableException.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

class ApiResultFetcher(private val api: ResultApi) {
    suspend fun fetchResult(first: String, second: String): String? {
        SessionManager.ensureOnline()
        try {
            val execute = this.api.requestResult(first, second).await()
            if (execute.status.equals("ok", ignoreCase = true)) {
                return execute.result
            } else if (execute.message.isNullOrEmpty()) {
                throw ServiceUnavailableException()
            } else {
                throw ApiException(execute.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            // The ApiException thrown above also lands here, so it is logged before being
            // rethrown.
            if (e is ApiException) {
                throw e
            }
            throw ServiceUnavailableException()
        }
    }
}
