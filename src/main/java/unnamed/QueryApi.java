package unnamed;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for track search: the query text and the chosen filters, sent as their own form fields.
 */
public interface QueryApi {

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/search")
    ApiCall<List<FeedItem>> fetchItems(@Field("page") int page, @Field("q") String query,
                                       @FieldMap Map<String, String> filters, @Field("token") String token,
                                       @Field("count") int count, @Query("json") String json);
}
