package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for the Facebook SDK's AccessTokenManager: the one current access token (the user's
 * session with Facebook), kept in memory; refreshing is set while a token refresh runs. Facebook
 * is not reached from here, so no refresh starts on its own.
 */
public final class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public volatile SdkState current;
    public final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * What a token refresh returned: a new key (or null), its expiry and the data access expiry,
     * in seconds since the epoch (0 or null when not given).
     */
    public static final class Result {
        public String key;
        public int expiry;
        public Long updated;
    }

    private CacheManager() {
    }

    public static CacheManager get() {
        return instance;
    }

    /**
     * Makes token the current one. persist is taken for the caller's sake: the token lives in
     * memory only.
     */
    public void save(SdkState token, boolean persist) {
        current = token;
    }

    /**
     * Drops the current token, as signing out does.
     */
    public void clear() {
        current = null;
    }
}
