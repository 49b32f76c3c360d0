package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Loads the profile through the data source's default-argument variant.
 */
public final class ProfileFlow implements FlowSource<ProfileData> {
    public final ProfileRepository repository;

    public ProfileFlow(ProfileRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object load(Continuation<? super ProfileData> continuation) {
        return ProfileDataSource.getProfile$default(repository.dataSource, false, continuation, 1, null);
    }
}
