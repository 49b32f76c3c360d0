package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class RemoteSearchRepository extends ApiRequestRunner {
    public final SearchApi api;

    public RemoteSearchRepository(SearchApi api) {
        this.api = api;
    }

    /**
     * Passes executeAndMap an ArtistProfile built from empty strings, false and an empty list,
     * together with the fetch task.
     */
    public final Object fetchResult(String username, String factoryType, Continuation<Object> continuation) {
        return executeAndMap(new ArtistProfile("", "", "", "", "", "", false, "", new ArrayList<>()), new ArtistProfileFetchTask(this, username, factoryType, null), continuation);
    }
}
