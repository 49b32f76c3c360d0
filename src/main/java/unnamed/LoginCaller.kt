/*
 * Signs a user in through the form-encoded login endpoint, posting e-mail, password and client
 * key. callLogin checks that the device is online, awaits the call, and turns the reply into the
 * session token or into one of two exceptions.
 */
package unnamed

import com.crashlytics.android.Crashlytics
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.concurrent.CancellationException

class LoginCaller(private val api: Api) {

    interface Api {
        @FormUrlEncoded
        @POST("api2/login")
        fun login(
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("client_key") clientKey: String
        ): ApiCall<LoginResponse>
    }

    /**
     * Signs in with e-mail and password and returns the session token; a refusal throws
     * [ApiErrorException] with the server's message, anything else [ApiUnknownException].
     */
    suspend fun callLogin(email: String, password: String, clientKey: String): String {
        SessionManager.ensureOnline()
        try {
            val response = api.login(email, password, clientKey).await()
            if (response.status.equals("ok", ignoreCase = true)) {
                return response.result
            } else if (!response.message.isNullOrEmpty()) {
                throw ApiErrorException(response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The refusal thrown in the try block also lands here: it is logged, then rethrown
            // unchanged.
            Crashlytics.logException(e)
            if (e is ApiErrorException) {
                throw e
            }
        }
        // Reached on a non-ok reply with an empty or null message, or on any logged failure other
        // than ApiErrorException.
        throw ApiUnknownException()
    }
}
