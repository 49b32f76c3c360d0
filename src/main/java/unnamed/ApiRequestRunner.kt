package unnamed

import com.crashlytics.android.Crashlytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Base of the remote data sources. executeChecked runs a call on the given context and passes its
 * failure on: a missing connection or a server message as they are, anything else as
 * ApiUnknownException. The forms with a default log the failure and answer the default instead.
 */
abstract class ApiRequestRunner {

    suspend fun <T> executeChecked(context: CoroutineContext, block: suspend () -> T): T =
        try {
            withContext(context) { block() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            throw if (e is NoConnectionException || e is ApiErrorException) e else ApiUnknownException()
        }

    suspend fun <T> executeChecked(default: T, block: suspend () -> T): T = executeAndMap(default, block)

    suspend fun <T> executeAndMap(default: T, block: suspend () -> T): T =
        try {
            block()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            default
        }

    suspend fun <T> runSafely(default: T, block: suspend () -> ApiCall<T>): T =
        executeAndMap(default) { block().await() }
}
