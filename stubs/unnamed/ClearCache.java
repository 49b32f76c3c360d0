package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Collection;

/**
 * Stand-in for the VK SDK's entry point (named ClearCache where the app calls it): VK sign-in is an
 * outside service, not rebuilt here. initialize keeps the application context; authorize starts
 * the VK sign-in through the AuthManager.
 */
public final class ClearCache {

    public static final ClearCache instance = new ClearCache();
    public static final AuthConfig config = new AuthConfig(0);
    public static final AuthManager authManager = new AuthManager();
    public static Context context;

    private ClearCache() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void authorize(Activity activity, Collection<ShareOption> scopes) {
        authManager.authorize(activity, config.clientId, scopes);
    }

    /** Whether a cached VK session must be dropped after a sign-in: never with this stand-in. */
    public static boolean needsRefresh() {
        return false;
    }

    public void clearCache() {
    }
}
