package unnamed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for the search by name, an artist's profile found by it and following the artist.
 */
public interface SearchApi {

    /**
     * data holds the answer as the server sends it.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/find")
    ApiCall<LoginResponse> search(@Field("q") String query, @Field("page") String page, @Field("type") String type);

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/artist")
    ApiCall<ArtistProfile> getProfile(@Field("artist") String artist, @Field("token") String token, @Query("json") String json);

    /**
     * Follows the artist, or stops following when the user already does.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/followArtist")
    ApiCall<StatusResponse> fetchToken(@Field("artist") String artist, @Field("token") String token, @Query("json") String json);
}
