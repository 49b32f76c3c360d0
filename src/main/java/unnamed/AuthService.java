/*
 * Declares two Retrofit form-encoded POST calls that share one shape: the caller passes the full
 * URL, a "token" form field and a "json" query parameter. Both return an ApiCall of LoginResponse.
 */
package unnamed;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AuthService {

    @Headers("content-type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST
    ApiCall<LoginResponse> recoverPassword(@Url String url,
                                           @Field("token") String token, @Query("json") String json);

    @Headers("content-type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST
    ApiCall<LoginResponse> login(@Url String url,
                                 @Field("token") String token, @Query("json") String json);
}
