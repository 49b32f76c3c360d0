package unnamed;

import android.content.Context;

/**
 * Stand-in for the VK SDK's entry point (named ClearCache where the app calls it): VK sign-in is an
 * outside service, not rebuilt here. initialize keeps the application context.
 */
public final class ClearCache {

    public static Context context;

    private ClearCache() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
