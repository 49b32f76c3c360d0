package unnamed;

/**
 * Every call carries the same three annotations and a form-urlencoded content-type, and every call
 * takes token and lang. Field names come from the annotation strings, not the Java parameter
 * names.
 */
public interface ProfileEditApi {
   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/getSubscribe")
   iAa<SubscribeResponse> getSubscribe(@WZa("token") String token, @WZa("lang") String lang);

   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/saveMain")
   iAa<LoginResponse> saveMain(@WZa("name") String name, @WZa("token") String token, @WZa("lang") String lang);

   /**
    * oldPass and newPass are annotated as "pass" and "new_pass".
    */
   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/change_pass")
   iAa<LoginResponse> changePassword(@WZa("pass") String oldPass, @WZa("new_pass") String newPass, @WZa("token") String token, @WZa("lang") String lang);

   /**
    * saveAbout, saveLocation, saveStyleParts, saveGender and saveJobs share the saveOther path and
    * differ only in the fields they send.
    */
   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/saveOther")
   iAa<LoginResponse> saveAbout(@WZa("token") String token, @WZa("about") String about, @WZa("lang") String lang);

   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/saveOther")
   iAa<LoginResponse> saveLocation(@WZa("country_geonameid") String countryId, @WZa("city_geonameid") String cityId, @WZa("token") String token, @WZa("lang") String lang);

   /**
    * Shares the saveMain path with saveMain, but sends urlname instead of name.
    */
   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/saveMain")
   iAa<LoginResponse> saveUrlName(@WZa("urlname") String urlname, @WZa("token") String token, @WZa("lang") String lang);

   /**
    * country and term are annotated with k_a rather than WZa, unlike the other fields.
    * searchCountry does the same for term.
    */
   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/geoSearchCity")
   iAa<CitySearchResponse> searchCity(@k_a("country") String countryId, @k_a("term") String searchTerm, @WZa("token") String token, @WZa("lang") String lang);

   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/saveOther")
   iAa<LoginResponse> saveStyleParts(@WZa("token") String token, @WZa("styleparts") String styleparts, @WZa("lang") String lang);

   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/saveSubscribe")
   iAa<LoginResponse> saveSubscribe(@WZa("list") String list, @WZa("token") String token, @WZa("lang") String lang);

   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/saveOther")
   iAa<LoginResponse> saveGender(@WZa("token") String token, @WZa("gender") String gender, @WZa("lang") String lang);

   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/loadAvatar")
   iAa<LoginResponse> uploadAvatar(@WZa("token") String token, @WZa("photo") String photo, @WZa("lang") String lang);

   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/profileEdit/saveOther")
   iAa<LoginResponse> saveJobs(@WZa("token") String token, @WZa("jobs") String jobs, @WZa("lang") String lang);

   @YZa
   @c_a("content-type: application/x-www-form-urlencoded")
   @f_a("/api2/geoSearchCountry")
   iAa<CountrySearchResponse> searchCountry(@k_a("term") String searchTerm, @WZa("token") String token, @WZa("lang") String lang);
}
