/*
 * Wraps a Retrofit interface in suspend functions. getTrack, addDownload and deleteDownload
 * replace a missing token with an empty string and send json=2 as a query parameter. getTrack
 * turns a refused answer into an exception, and the download calls report the status as a Boolean.
 * fetchValue returns its call unsent.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The single-track calls: a track's current state, adding it to or removing it from the user's
 * downloads, and the VK sign-in exchange. Built on first use from the app's Retrofit.
 */
object ApiService {

    /**
     * Created on first access, so AppDependencies.retrofit must already be set by then.
     */
    val api: Api by lazy { AppDependencies.retrofit.create(Api::class.java) }

    /**
     * A refused answer is thrown by checked instead of being returned.
     */
    suspend fun getTrack(trackId: String, token: String?): TrackResponse =
        checked(api.getTrack(trackId, token ?: "", "2").await())

    /**
     * True only when the status is "ok" in any letter case, so "OK" gives true, while "error" or a
     * null status gives false.
     */
    suspend fun addDownload(trackId: String, token: String?): Boolean =
        api.addDownload(trackId, token ?: "", "2").await().status.equals("ok", ignoreCase = true)

    suspend fun deleteDownload(trackId: String, token: String?): Boolean =
        api.deleteDownload(trackId, token ?: "", "2").await().status.equals("ok", ignoreCase = true)

    /**
     * The caller awaits the returned call and reads its status and value.
     */
    fun fetchValue(vkToken: String, vkUserId: String, email: String, clientKey: String): ApiCall<ValueResponse> =
        api.fetchValue(vkToken, vkUserId, email, clientKey)

    /**
     * For example, status "ok" returns the response, status "error" with no message throws
     * ApiUnknownException, and status "error" with message "Not found" throws ApiErrorException
     * carrying that text.
     */
    private fun checked(response: TrackResponse): TrackResponse = when {
        response.status.equals("ok", ignoreCase = true) -> response
        response.message.isNullOrEmpty() -> throw ApiUnknownException()
        else -> throw ApiErrorException(response.message)
    }

    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
     */
    interface Api {
        @FormUrlEncoded
        @Headers("content-type: application/x-www-form-urlencoded")
        @POST("api2/track")
        fun getTrack(@Field("track_id") trackId: String, @Field("token") token: String, @Query("json") json: String): ApiCall<TrackResponse>

        /**
         * Uses the same path as getTrack, but sends user_id in place of token and no json query.
         */
        @FormUrlEncoded
        @Headers("content-type: application/x-www-form-urlencoded")
        @POST("api2/track")
        fun getTrackInfo(@Field("track_id") trackId: String, @Field("user_id") userId: String): ApiCall<TrackResponse>

        /**
         * The download calls answer only with a status, which is read through StatusResponse.
         */
        @FormUrlEncoded
        @Headers("content-type: application/x-www-form-urlencoded")
        @POST("api2/download/add")
        fun addDownload(@Field("track_id") trackId: String, @Field("token") token: String, @Query("json") json: String): ApiCall<StatusResponse>

        @FormUrlEncoded
        @Headers("content-type: application/x-www-form-urlencoded")
        @POST("api2/download/delete")
        fun deleteDownload(@Field("track_id") trackId: String, @Field("token") token: String, @Query("json") json: String): ApiCall<StatusResponse>

        @FormUrlEncoded
        @Headers("content-type: application/x-www-form-urlencoded")
        @POST("api2/loginVk")
        fun fetchValue(@Field("vk_token") vkToken: String, @Field("vk_user_id") vkUserId: String,
                       @Field("email") email: String, @Field("client_key") clientKey: String): ApiCall<ValueResponse>
    }

    /**
     * Every parameter has a default, so Kotlin adds a no-argument constructor, and fields missing
     * from the answer keep these defaults.
     */
    data class TrackResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("track") val track: FeedItem = FeedItem()
    )

    data class ValueResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("value") val value: String = "",
        @SerializedName("message") val message: String? = null
    )
}
