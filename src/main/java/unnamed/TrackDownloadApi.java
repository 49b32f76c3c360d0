package unnamed;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

/**
 * Api for a track's audio file, streamed as it arrives.
 */
public interface TrackDownloadApi {

    @Streaming
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/trackFile")
    ApiCall<ResponseBody> download(@Field("track_id") String trackId);
}
