package unnamed;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for the feed.
 */
public interface FeedApi2 {

    /**
     * Gets a page of the feed.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/feed")
    ApiCall<List<FeedItem>> getFeed(@Field("page") int page, @Query("skip") int skip,
                                                             @Field("token") String token, @Field("count") int count,
                                                             @Query("json") String json);
}
