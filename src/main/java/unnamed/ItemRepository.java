package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class ItemRepository extends ApiRequestRunner {

    public final PlaylistApi api;

    public ItemRepository(PlaylistApi itemApi) {
        this.api = itemApi;
    }

    /**
     * Delegates to executeChecked on the default context with the page, query and bearer token.
     */
    public final Object fetchItems(int trackItems, String query, String bearerAuth, Continuation<? super List<Item>> continuation) {
        Object results = this.executeChecked(DefaultContext.DEFAULT, new GetTracksContinuation3(this, trackItems, query, bearerAuth, null), continuation);
        return results;
    }
}
