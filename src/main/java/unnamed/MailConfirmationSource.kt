package unnamed

import retrofit2.http.POST
import retrofit2.http.Url

/** Confirms the e-mail address through the link that the confirmation mail carries. */
class MailConfirmationSource(val source: Api, val callHandler: StringResolver) {

    interface Api {
        @POST
        fun confirmMail(@Url link: String): ApiCall<LoginResponse>
    }

    /** Sends the call; a refusal throws [ApiErrorException] with its message (or the generic one). */
    suspend fun executeCall(call: ApiCall<LoginResponse>, handler: StringResolver) {
        SessionManager.ensureOnline()
        val response = call.await()
        if (!response.status.equals("ok", ignoreCase = true)) {
            throw ApiErrorException(response.message ?: handler.getString(mix.mixupload.R.string.generic_error_message))
        }
    }
}
