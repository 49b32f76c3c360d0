package unnamed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for another user's page: the user's profile, the friend button and the subscription.
 */
public interface DataSource {

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/user")
    ApiCall<ModelPayload> getProfile(@Field("login") String login, @Field("token") String token, @Query("json") String json);

    /**
     * Asks the user for friendship; cancels the request, or ends the friendship, when there is one.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/friends/status")
    ApiCall<StatusResponse> requestTrack(@Field("login") String login, @Field("token") String token, @Query("json") String json);

    /**
     * Subscribes to the user's uploads, or ends the subscription.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/subscribeUser")
    ApiCall<StatusResponse> requestDetails(@Field("login") String login, @Field("token") String token, @Query("json") String json);
}
