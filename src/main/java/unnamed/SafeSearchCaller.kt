/*
 * Runs a search after requiring an online session. It returns the response's data string only when
 * the status is ok in any letter case. An error message becomes ApiException, and a missing one
 * becomes ServiceUnavailableException.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

class SafeSearchCaller(private val searchApi: SearchApi) {

    suspend fun callSearch(query: String, page: String, type: String) : String {
        SessionManager.ensureOnline()
        return try {
            val resp = searchApi.search(query, page, type)
                    .await()
            when {
                resp.status.equals("ok", true) -> resp.data
                !resp.message.isNullOrEmpty() -> throw ApiException(resp.message)
                else -> throw ServiceUnavailableException()
            }
        } catch (e: CancellationException) {
            // Cancellation bypasses logging and conversion, so the coroutine still cancels.
            throw e
        } catch (e: Exception) {
            // Logged, then every other exception except ApiException becomes
            // ServiceUnavailableException.
            Crashlytics.logException(e)
            when (e) {
                is ApiException -> throw e
                else -> throw ServiceUnavailableException()
            }
        }
    }

}
