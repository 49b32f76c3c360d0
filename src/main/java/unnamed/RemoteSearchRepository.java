package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class RemoteSearchRepository extends ApiRequestRunner {
    public final SearchApi api;

    public RemoteSearchRepository(SearchApi api) {
        this.api = api;
    }

    /**
     * Passes runSafely an ArtistProfile built from empty strings, false and an empty list,
     * together with the fetch task.
     */
    public final Object fetchResult(String username, String factoryType, Continuation<Object> continuation) {
        return runSafely(new ArtistProfile("", "", "", "", "", "", false, "", new ArrayList<>()), block -> new ArtistProfileFetchTask(this, username, factoryType).run(block), continuation);
    }
}
