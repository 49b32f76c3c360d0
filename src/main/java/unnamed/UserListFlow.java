package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

/**
 * Loads the user list by delegating directly to the repository's source.
 */
public final class UserListFlow implements FlowSource<ArrayList<UserItem>> {
    public final UserListRepository repository;

    public UserListFlow(UserListRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object load(Continuation<? super ArrayList<UserItem>> continuation) {
        return repository.source.load(continuation);
    }
}
