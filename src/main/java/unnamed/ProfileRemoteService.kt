/*
 * Retrofit call that posts a Facebook access token and a client key as form fields to the Facebook
 * login path and reads a LoginResponse.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sign-in with a Facebook access token. */
interface ProfileRemoteService {
    @FormUrlEncoded
    @POST("api2/login_facebook")
    fun getStateInfo(@Field("fb_token") facebookToken: String, @Field("client_key") clientKey: String): ApiCall<LoginResponse>
}
