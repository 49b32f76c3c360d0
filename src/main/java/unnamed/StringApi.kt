/*
 * A Retrofit interface whose one call posts the form-encoded e-mail, password and client key to
 * api2/registration and returns a LoginResponse.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Registration with e-mail and password. */
interface StringApi {
    @FormUrlEncoded
    @POST("api2/registration")
    fun requestString(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("client_key") clientKey: String
    ): ApiCall<LoginResponse>
}
