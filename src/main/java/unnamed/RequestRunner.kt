/*
 * Verifies a token against the server and turns the outcome into Result3, mapping known exceptions
 * to readable messages.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException
import mix.mixupload.R

class RequestRunner(
    private val service: AuthRepository2,
    private val resources: StringResolver
) {
    suspend fun request(token: String): Result3 {
        try {
            val response = service.api.verify(token, requestParams())

            if (response) {
                return Result3.Success
            } else {
                // A false answer goes through the catch below, getting the same logging and
                // message as other failures.
                throw ApiUnknownException()
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown before the general catch, so it is neither logged nor
            // turned into Failed.
            throw exception
        } catch (exception: Exception) {
            Crashlytics.logException(exception)
            // Every caught exception is logged first; types not listed give Failed with no
            // message.
            return when (exception) {
                is NoConnectionException -> Result3.Failed(resources.getString(R.string.no_connection_message))
                is ApiErrorException -> Result3.Failed(exception.message)
                is ApiUnknownException -> Result3.Failed(resources.getString(R.string.service_unavailable_message))
                else -> Result3.Failed()
            }
        }
    }

    /** The answer format the server is asked for. */
    private fun requestParams() = "2"
}
