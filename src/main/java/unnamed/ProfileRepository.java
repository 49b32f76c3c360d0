/*
 * Retrofit calls for a track's comments: one reads a page of them and one posts a new comment,
 * both as form-encoded POSTs.
 */
package unnamed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for a track's comments: a page of them, and posting one.
 */
public interface ProfileRepository {

    /**
     * The page number, track id and token go as form fields, while json goes in the query string.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/comments")
    ApiCall<CommentsResponse> getComments(@Field("page") int page, @Field("track_id") String trackId,
                                          @Field("token") String token, @Query("json") String json);

    /**
     * Posts the comment text with the track id and token, and reads the answer as a
     * StatusResponse.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/comments/add")
    ApiCall<StatusResponse> friendAction(@Field("comment") String comment, @Field("track_id") String trackId,
                                         @Field("token") String token);
}
