package unnamed;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for the top 100: tracks or mixes of a day, worldwide or of one country.
 */
public interface Top100Api {

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/top100")
    ApiCall<List<FeedItem>> getTop100(@Field("page") int page, @Field("type") String type,
                                      @Field("date") String date, @Field("country") String country,
                                      @Query("skip") int skip, @Field("token") String token,
                                      @Field("count") int count, @Query("json") String json);
}
