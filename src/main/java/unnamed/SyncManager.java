package unnamed;

/**
 * Gives the main drawer and the account screens the signed-in user's stored data. Built once per
 * registry from its cached session repository.
 */
public final class SyncManager {
    public final UserSessionRepository userStore;
    public final StringResolver resourceManager;

    public SyncManager(UserSessionRepository userStore, StringResolver resourceManager) {
        this.userStore = userStore;
        this.resourceManager = resourceManager;
    }
}
