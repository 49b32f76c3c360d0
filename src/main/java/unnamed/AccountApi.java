/*
 * Declares the account and profile-editing endpoints as form-encoded POSTs that
 * AccountRemoteSource sends and awaits. Each call carries the session token, and every call except
 * logout also carries lang. The profile saves answer with a LoginResponse, whose status
 * AccountRemoteSource.execute checks before reporting success. Several methods share one path and
 * differ only in the fields they send. The two geo searches put the search term in the query
 * string rather than in the form body.
 */
package unnamed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {
   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/getSubscribe")
   ApiCall<SubscribeResponse> getSubscribe(@Field("token") String token, @Field("lang") String lang);

   /**
    * saveMain and saveUrlName post to the same path: the first sends only name, the second only
    * urlname, each with token and lang.
    */
   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/saveMain")
   ApiCall<LoginResponse> saveMain(@Field("name") String name, @Field("token") String token, @Field("lang") String lang);

   /**
    * The current password goes in the field "pass" and the new one in "new_pass".
    */
   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/change_pass")
   ApiCall<LoginResponse> changePassword(@Field("pass") String oldPass, @Field("new_pass") String newPass, @Field("token") String token, @Field("lang") String lang);

   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/saveOther")
   ApiCall<LoginResponse> saveAbout(@Field("token") String token, @Field("about") String about, @Field("lang") String lang);

   /**
    * saveAbout, saveLocation, saveStyleParts, saveGender and saveJobs all post to saveOther, each
    * sending its own fields. This one is the only one that sends two values, a country and a city
    * geoname id, in one request.
    */
   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/saveOther")
   ApiCall<LoginResponse> saveLocation(@Field("country_geonameid") String countryId, @Field("city_geonameid") String cityId, @Field("token") String token, @Field("lang") String lang);

   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/saveMain")
   ApiCall<LoginResponse> saveUrlName(@Field("urlname") String urlname, @Field("token") String token, @Field("lang") String lang);

   /**
    * country and term are query parameters rather than form fields, unlike the other fields.
    * searchCountry does the same for term.
    */
   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/geoSearchCity")
   ApiCall<CitySearchResponse> searchCity(@Query("country") String countryId, @Query("term") String searchTerm, @Field("token") String token, @Field("lang") String lang);

   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/saveOther")
   ApiCall<LoginResponse> saveStyleParts(@Field("token") String token, @Field("styleparts") String styleparts, @Field("lang") String lang);

   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/saveSubscribe")
   ApiCall<LoginResponse> saveSubscribe(@Field("list") String list, @Field("token") String token, @Field("lang") String lang);

   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/saveOther")
   ApiCall<LoginResponse> saveGender(@Field("token") String token, @Field("gender") String gender, @Field("lang") String lang);

   /**
    * The photo travels as a form string field, not as a multipart file.
    */
   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/loadAvatar")
   ApiCall<LoginResponse> uploadAvatar(@Field("token") String token, @Field("photo") String photo, @Field("lang") String lang);

   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/saveOther")
   ApiCall<LoginResponse> saveJobs(@Field("token") String token, @Field("jobs") String jobs, @Field("lang") String lang);

   /**
    * Unlike searchCity, this search takes no country; only the term is sent as a query parameter.
    */
   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/geoSearchCountry")
   ApiCall<CountrySearchResponse> searchCountry(@Query("term") String searchTerm, @Field("token") String token, @Field("lang") String lang);

   /**
    * The signed-in user's own profile.
    */
   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/profileEdit/getMain")
   ApiCall<ModelPayload> getMain(@Field("login") String login, @Field("token") String token, @Field("lang") String lang);

   /**
    * Logout sends only the token, with no lang field.
    */
   @FormUrlEncoded
   @Headers("content-type: application/x-www-form-urlencoded")
   @POST("/api2/logout")
   ApiCall<LoginResponse> logout(@Field("token") String token);
}
