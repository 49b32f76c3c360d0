/*
 * Declares the Retrofit calls for the user's playlists. Each is a form-encoded POST whose fields
 * Retrofit builds from the annotated parameters, and each returns an ApiCall typed by the model
 * its answer is parsed into.
 */
package unnamed;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for the user's playlists: the list, the playlists a track can be added to, creating, renaming
 * and deleting one, and reading and saving the favourite playlists.
 */
public interface PlaylistsApi {

    /**
     * Only the session token is sent, and the answer is read as a PlaylistsResponse rather than a
     * PlaylistsResult.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/playlists")
    ApiCall<PlaylistsResponse> getPlaylists(@Field("token") String token);

    /**
     * Sends the track id and type but no token field, unlike the other calls here.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/playlistsToAdd")
    ApiCall<PlaylistsResult> getPlaylistsToAddTrack(@Field("track_id") String trackId, @Field("type") String type);

    /**
     * Posts the playlist id and token to the delete path, and reads the answer as a
     * PlaylistsResult.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/playlists/delete")
    ApiCall<PlaylistsResult> getRefreshPlaylists(@Field("playlist_id") String playlistId, @Field("token") String token);

    /**
     * Posts a new playlist's name with the token to the add path.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/playlists/add")
    ApiCall<PlaylistsResult> getPlaylistsByUser(@Field("name") String name, @Field("token") String token);

    /**
     * Posts the playlist id together with the new name and token to the edit path.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/playlists/edit")
    ApiCall<PlaylistsResult> getPlaylistsByTargetUser(@Field("playlist_id") String playlistId, @Field("name") String name,
                                                      @Field("token") String token);

    /**
     * The json value travels in the URL query string, while the token goes in the form body.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/playlists/favorites")
    ApiCall<FavoritePlaylistsResponse> getPlaylistsWithFlag(@Query("json") String json, @Field("token") String token);

    /**
     * Each entry of the playlists map becomes its own form field beside the token, and json again
     * goes in the query string.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/playlists/favorite")
    ApiCall<PlaylistsResult> saveFavoritePlaylists(@Query("json") String json, @FieldMap Map<String, String> playlists,
                                                   @Field("token") String token);
}
