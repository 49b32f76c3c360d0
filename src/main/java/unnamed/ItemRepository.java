/*
 * Repository that fetches feed items through ItemApi, running the request block on the default
 * dispatcher via executeChecked.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class ItemRepository extends ApiRequestRunner {

    public final ItemApi api;

    public ItemRepository(ItemApi itemApi) {
        this.api = itemApi;
    }

    public final Object fetchItems(int trackItems, String query, String bearerAuth, Continuation<? super List<FeedItem>> continuation) {
        // trackItems, the query and the bearer token are handed unchanged to the request block,
        // whose result is returned through executeChecked.
        Object results = this.executeChecked(Dispatchers.getDefault(), new GetTracksContinuation3(this, trackItems, query, bearerAuth, null), continuation);
        return results;
    }
}
