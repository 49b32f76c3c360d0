package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

class ApiCaller(private val api: ApiService) {

    /**
     * Executes the api call and returns its value when the status is "ok";
     * otherwise throws [ApiErrorException] with the server message or [ApiUnknownException].
     */
    suspend fun requestValue(first: String, second: String, third: String, fourth: String): String {
        // This runs before the try, so its exceptions are neither logged nor converted.
        SessionManager.ensureOnline()

        return try {
            val response = api.fetchValue(first, second, third, fourth).await()

            if (response.status.equals("ok", ignoreCase = true)) {
                response.value
            } else if (response.message.isNullOrEmpty()) {
                throw ApiUnknownException()
            } else {
                throw ApiErrorException(response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)

            // This catch also sees the exceptions thrown inside the try. Only ApiErrorException
            // keeps its server message; anything else becomes ApiUnknownException.
            if (e is ApiErrorException) {
                throw e
            } else {
                throw ApiUnknownException()
            }
        }
    }
}
