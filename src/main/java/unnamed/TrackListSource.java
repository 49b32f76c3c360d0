/*
 * Acts as a flow source that loads friend requests through the repository's data source.
 * buildGroupedItems receives the continuation, so the call may suspend and return Kotlin's
 * suspension marker.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class TrackListSource implements FlowSource<ArrayList<FriendRequest>> {
    public TrackListSource(FriendRepository friendRepository) {
        this.repository = friendRepository;
    }

    @Override
    public Object fetchData(Continuation<? super ArrayList<FriendRequest>> continuation) {
        return this.repository.getDataSource().buildGroupedItems(continuation);
    }
    
    public final FriendRepository repository;
}
