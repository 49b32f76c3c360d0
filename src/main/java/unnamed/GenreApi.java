package unnamed;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for a genre's tracks: a style or style part, the list (new/top tracks or mixes), a date and
 * a country.
 */
public interface GenreApi {

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/genre")
    ApiCall<List<FeedItem>> getGenreTracks(@Field("page") int page, @Field("style") String style,
                                           @Field("stylepart") int stylePart, @Field("ending") String ending,
                                           @Field("date") String date, @Field("country") String country,
                                           @Query("skip") int skip, @Field("token") String token,
                                           @Field("count") int count, @Query("json") String json);
}
