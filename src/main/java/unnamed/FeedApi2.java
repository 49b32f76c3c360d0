package unnamed;

import java.util.List;

/**
 * Api for the feed.
 */
public interface FeedApi2 {

    /**
     * Gets a page of the feed.
     */
    @MethodMarker
    @HeaderValues("content-type: application/x-www-form-urlencoded")
    @EndpointPath("api2/feed")
    ApiCall<List<FeedItem>> getFeed(@FormParam("page") int page, @UrlQuery("skip") int skip,
                                                             @FormParam("token") String token, @FormParam("count") int count,
                                                             @UrlQuery("json") String json);
}
