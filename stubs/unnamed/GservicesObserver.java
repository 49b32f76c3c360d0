package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Stand-in for Play services' Gservices content observer: a change makes flags read their values
 * again.
 */
public final class GservicesObserver extends ContentObserver {
    public final GservicesLoader loader;

    public GservicesObserver(GservicesLoader loader, Handler handler) {
        super(handler);
        this.loader = loader;
    }

    @Override
    public void onChange(boolean selfChange) {
        Flag.globalVersion.incrementAndGet();
    }
}
