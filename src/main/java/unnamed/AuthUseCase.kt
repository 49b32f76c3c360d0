package unnamed

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException
import mix.mixupload.data.login.dto.AuthResponseDTO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Reads the signed-in user's account data (user info, plan, genres, playlists...) with the saved
 * session token.
 */
class AuthUseCase(private val api: Api) {

    interface Api {
        @FormUrlEncoded
        @POST("api2/auth")
        fun auth(
            @Field("device_id") deviceId: String,
            @Field("token") token: String,
            @Field("client_key") clientKey: String
        ): ApiCall<AuthResponseDTO>
    }

    /** The account data, or null when the token is refused or the call fails. */
    suspend fun fetchAuthResponse(deviceId: String, token: String, clientKey: String): AuthResponseDTO? {
        SessionManager.ensureOnline()
        val response = api.auth(deviceId, token, clientKey).await()
        return if (response.status.equals("ok", ignoreCase = true)) response else null
    }

    /**
     * Success with the account data; Failure when the server refuses the token; Error when the
     * call itself fails.
     */
    suspend fun login(deviceId: String, token: String, clientKey: String): AuthResult {
        return try {
            SessionManager.ensureOnline()
            val response = api.auth(deviceId, token, clientKey).await()
            if (response.status.equals("ok", ignoreCase = true)) AuthResult.Success(response) else AuthResult.Failure
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Crashlytics.logException(e)
            AuthResult.Error(SessionManager.getResourceManager().getErrorMessage(e))
        }
    }
}
