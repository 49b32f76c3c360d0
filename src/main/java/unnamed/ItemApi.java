/*
 * Posts a form asking for one page of a playlist's tracks, given the page number, the playlist
 * url, the token and the count.
 */
package unnamed;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Api for a playlist's tracks, named by the playlist's url.
 */
public interface ItemApi {

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/playlistTracks")
    ApiCall<List<FeedItem>> fetchItems(@Field("page") int page, @Field("url") String url,
                                       @Field("token") String token, @Field("count") int count);
}
