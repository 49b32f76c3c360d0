package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sign-in with the e-mail of a Google account. */
interface ResultApi {
    @FormUrlEncoded
    @POST("api2/login_google")
    fun requestResult(@Field("email") email: String, @Field("client_key") clientKey: String): ApiCall<LoginResponse>
}
