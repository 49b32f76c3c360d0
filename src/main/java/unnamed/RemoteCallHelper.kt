/*
 * Fetches a string from the profile service after requiring a connection. A status of "ok", in any
 * letter case, returns the data. A non-empty message becomes ApiErrorException; anything else
 * becomes ApiUnknownException.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

class RemoteCallHelper(val service: ProfileRemoteService) {
    suspend fun fetchStringResult(cacheInfo: String, filter: String): String {
        // This check sits outside the try, so its failure is neither logged nor converted.
        SessionManager.ensureOnline()
        try {
            val argsObject = service.getStateInfo(cacheInfo, filter).await()
            if (argsObject.status.equals("ok", true))
                return argsObject.data
            else {
                if (!argsObject.message.isNullOrEmpty())
                    throw ApiErrorException(argsObject.message)
                else throw ApiUnknownException()
            }
        } catch (t: Exception) {
            // Cancellation is rethrown unlogged. Every other exception is logged, including
            // ApiUnknownException thrown above.
            if (t is CancellationException) throw t
            Crashlytics.logException(t)
            if (t is ApiErrorException) throw t
            throw ApiUnknownException()
        }
    }
}
