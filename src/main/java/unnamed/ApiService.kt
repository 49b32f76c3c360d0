package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sign-in with a VK access token. */
interface ApiService {
    @FormUrlEncoded
    @POST("api2/login_vk")
    fun fetchValue(
        @Field("vk_token") vkToken: String,
        @Field("vk_user_id") vkUserId: String,
        @Field("email") email: String,
        @Field("client_key") clientKey: String
    ): ApiCall<LoginResponse>
}
