package unnamed

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Api for the listening chunks that PlaybackSession stores: one form field per chunk column,
 * chunks[i][name].
 */
interface ChunksApi {

    @FormUrlEncoded
    @POST("api2/chunks")
    suspend fun send(@Field("user_id") userId: String, @FieldMap chunks: HashMap<String, Any>): StatusResponse
}
