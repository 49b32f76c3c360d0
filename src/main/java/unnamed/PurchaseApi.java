package unnamed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api for checking a store purchase with the server, which then grants the plan.
 */
public interface PurchaseApi {

    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("api2/verifyPurchase")
    ApiCall<StatusResponse> verifyPurchase(@Field("token") String token, @Field("purchase") String purchaseData,
                                           @Query("json") String json);
}
