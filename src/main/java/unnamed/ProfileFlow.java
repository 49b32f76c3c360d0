/*
 * Supplies profile data to a flow by suspending on the repository's profile refresh with false,
 * passing the caller's continuation straight through.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Loads the profile on show.
 */
public final class ProfileFlow implements FlowSource<ModelPayload> {
    public final ProfilePlaylistRepo repository;

    public ProfileFlow(ProfilePlaylistRepo repository) {
        this.repository = repository;
    }

    @Override
    public Object fetchData(Continuation<? super ModelPayload> continuation) {
        return repository.profile.refresh(false, continuation);
    }
}
