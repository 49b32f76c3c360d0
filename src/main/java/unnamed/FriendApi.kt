/*
 * Retrofit declarations for the friend calls, each sent as a form-encoded POST. Most calls return
 * an ApiCall for the caller to await. searchFriends is a suspend function that returns its
 * FriendsResult directly. Where a call has a json query, the caller supplies its value.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Api for friends: the list, finding users, accepting or rejecting a request, and the friend
 * button of a user (its url says what it does: add, cancel, remove).
 */
interface FriendApi {

    /**
     * The token may be null; Retrofit leaves a null field out of the form.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/friends")
    fun getFriends(@Field("token") token: String?): ApiCall<List<FriendsApi.FriendDTO>>

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/users")
    fun getUsers(@Field("q") query: String, @Field("token") token: String?): ApiCall<List<FriendsApi.UserDTO>>

    /**
     * Pages through found users by page number, and names a user id instead of a token.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/users/search")
    suspend fun searchFriends(@Field("q") query: String, @Field("user_id") userId: String, @Field("page") page: Int,
                              @Query("json") json: String): FriendsResult

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/friends/accept")
    fun acceptFriend(@Field("user_id") userId: String, @Field("token") token: String?, @Query("json") json: String): ApiCall<StatusResponse>

    /**
     * Rejecting names the request's id, while accepting names the user's id.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/friends/reject")
    fun rejectFriend(@Field("request_id") requestId: String, @Field("token") token: String?, @Query("json") json: String): ApiCall<StatusResponse>

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/track/send")
    fun shareTrack(@Field("user_id") userId: String, @Field("track_id") trackId: String?, @Field("token") token: String?,
                   @Query("json") json: String): ApiCall<StatusResponse>

    /**
     * No path is fixed here. The whole target comes from the friend button's url, so this one call
     * serves each status change that the url names.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST
    fun changeUserStatus(@Url friendButtonUrl: String, @Field("token") token: String?, @Query("json") json: String): ApiCall<StatusResponse>
}
