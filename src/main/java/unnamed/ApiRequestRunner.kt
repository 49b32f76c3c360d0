package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of the remote data sources. executeChecked runs a call on the given context and passes its
 * failure on: a missing connection or a server message as they are, anything else as
 * ApiUnknownException. The forms with a default log the failure and answer the default instead.
 * executeCall and runSafelyWithStep send a call whose answer is only a status.
 */
abstract class ApiRequestRunner {

    val callContext: CoroutineContext = Dispatchers.IO

    suspend fun executeCall(call: ApiCall<StatusResponse>, context: CoroutineContext): Boolean =
        executeChecked(context) {
            val response = call.await()
            if (!response.status.equals("ok", ignoreCase = true) && !response.message.isNullOrEmpty()) {
                throw ApiErrorException(response.message)
            }
            response.status.equals("ok", ignoreCase = true)
        }

    /**
     * True when the server answers "ok"; otherwise the error mapper turns its message into the
     * exception thrown.
     */
    suspend fun runSafelyWithStep(call: ApiCall<PlaylistsResult>, errorMapper: (String?) -> Exception): Boolean {
        val response = call.await()
        if (!response.status.equals("ok", ignoreCase = true)) {
            throw errorMapper(response.error)
        }
        return true
    }

    suspend fun <T> executeChecked(context: CoroutineContext, block: suspend () -> T): T =
        try {
            withContext(context) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            throw if (e is NoConnectionException || e is ApiErrorException) e else ApiUnknownException()
        }

    suspend fun <T> executeChecked(default: T, block: suspend () -> T): T = executeAndMap(default, block)

    suspend fun <T> executeAndMap(default: T, block: suspend () -> T): T =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            default
        }

    suspend fun <T> runSafely(default: T, block: suspend () -> ApiCall<T>): T =
        executeAndMap(default) { block().await() }
}
