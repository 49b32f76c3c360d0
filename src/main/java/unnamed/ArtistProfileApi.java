package unnamed;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for the tracks of a playlist chosen on an artist's, label's or user's page, named by its url.
 */
public interface ArtistProfileApi {

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/playlistTracks")
    ApiCall<List<FeedItem>> getPlaylistTracks(@Field("page") int page, @Field("url") String url,
                                              @Field("token") String token, @Field("count") int count,
                                              @Query("json") String json);
}
