/*
 * Supplies friend requests to a flow by asking the repository's data source for its grouped items,
 * passing the caller's continuation through so the call can suspend.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class UserListFlow implements FlowSource<ArrayList<FriendRequest>> {
    public final FriendRepository repository;

    public UserListFlow(FriendRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object fetchData(Continuation<? super ArrayList<FriendRequest>> continuation) {
        return repository.getDataSource().buildGroupedItems(continuation);
    }
}
