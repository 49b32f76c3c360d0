package unnamed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for a label's profile and the subscription to the label.
 */
public interface LabelProfileApi {

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/label")
    ApiCall<ArtistProfile> getProfile(@Field("label") String label, @Field("token") String token, @Query("json") String json);

    /**
     * Subscribes to the label, or ends the subscription when the user has one.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/subscribeLabel")
    ApiCall<StatusResponse> getLabelProfile(@Field("label") String label, @Field("token") String token, @Query("json") String json);
}
