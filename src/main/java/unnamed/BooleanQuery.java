/*
 * Fetches a Boolean for one user id by calling the repository's remote query, passing the
 * coroutine continuation so the call can suspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BooleanQuery implements DataFetcher<Boolean> {
    public final GenderRepository repository;
    public final String userId;

    public BooleanQuery(GenderRepository genderRepository, String str) {
        this.repository = genderRepository;
        this.userId = str;
    }

    @Override
    public Object fetch(Continuation<? super Boolean> continuation) {
        return this.repository.remote.query(this.userId, continuation);
    }
}
