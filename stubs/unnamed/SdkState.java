package unnamed;

import java.util.Date;
import java.util.Set;

/**
 * Stands in for two Facebook SDK pieces that the callers name alike: the SDK's state
 * (FacebookSdk.isInitialized, and whether it may report crashes), and an access token, the
 * user's session with Facebook (its key, app and user, permission sets, source and times). The
 * Facebook SDK is not started in this build, so it never reports itself initialized nor
 * reporting enabled, and the callers that wait for it log and send nothing.
 */
public final class SdkState {
    public final String key;
    public final String appId;
    public final String userId;
    public final Set primaryValues;
    public final Set secondaryValues;
    public final Set tertiaryValues;
    public final Object source;
    public final Date fetchedAt;
    public final Date refreshedAt;
    public final Date expiresAt;

    public SdkState(String key, String appId, String userId, Set primaryValues, Set secondaryValues,
            Set tertiaryValues, Object source, Date fetchedAt, Date refreshedAt, Date expiresAt) {
        this.key = key;
        this.appId = appId;
        this.userId = userId;
        this.primaryValues = primaryValues;
        this.secondaryValues = secondaryValues;
        this.tertiaryValues = tertiaryValues;
        this.source = source;
        this.fetchedAt = fetchedAt;
        this.refreshedAt = refreshedAt;
        this.expiresAt = expiresAt;
    }

    public static boolean isInitialized() {
        return false;
    }

    public static boolean isReportingEnabled() {
        return false;
    }
}
