package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The registration source that AuthRepository2 is given: sends the confirmation link again. */
class SignUpSource {

    private val api: Api by lazy { AppDependencies.retrofit.create(Api::class.java) }

    interface Api {
        @FormUrlEncoded
        @POST("api2/send_link")
        fun sendLink(@Field("token") token: String): ApiCall<LoginResponse>
    }

    /** A refusal throws [ApiErrorException] with the server's message, else [ApiUnknownException]. */
    suspend fun sendLink(token: String) {
        SessionManager.ensureOnline()
        val response = api.sendLink(token).await()
        if (!response.status.equals("ok", ignoreCase = true)) {
            throw if (response.message.isNullOrEmpty()) ApiUnknownException() else ApiErrorException(response.message)
        }
    }
}
