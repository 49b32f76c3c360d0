package unnamed;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for the feed settings: the chosen styles and followed artists, labels and users.
 */
public interface FeedSettingsApi {

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/feed/settings")
    ApiCall<FeedSettingsResponse> fetchSettings(@Field("token") String token, @Query("json") String json);

    /**
     * Artists, labels or users (by the tab's id) whose name contains the query.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/feed/settings/search")
    ApiCall<FilterOptionsResponse> getFilterOptions(@Field("q") String query, @Field("type") String type,
                                                    @Field("token") String token, @Query("json") String json);

    /**
     * The whole settings as indexed fields: styles[i], artists[i], labels[i], users[i].
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/feed/settings/save")
    ApiCall<StatusResponse> saveFilters(@FieldMap Map<String, String> filters, @Field("token") String token,
                                        @Query("json") String json);
}
