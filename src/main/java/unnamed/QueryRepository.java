/*
 * Repository that searches through QueryApi. fetchItems passes the page, query, filter map and
 * bearer token to a request block run on the default dispatcher via executeChecked.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class QueryRepository extends ApiRequestRunner {

    public final QueryApi api;

    public QueryRepository(QueryApi queryApi) {
        this.api = queryApi;
    }

    public final Object fetchItems(int specialTrackPage, String query, HashMap<String,String> specialSearchFilter, String bearerAuth, Continuation<? super List<FeedItem>> continuation) {
        Object results = this.executeChecked(Dispatchers.getDefault(), new SearchTracksContinuation(this, specialTrackPage, query, specialSearchFilter, bearerAuth, null), continuation);
        return results;
    }
}
