package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

/**
 * Stands in for Play services' service-binding supervisor (the ConnectionManager implementation
 * that the first commit names ConnectionManagerImpl, a name the app's own network check holds):
 * binds and unbinds each connection straight through the application context, and hands a shared
 * binding (BoundServiceConnection) its context, connection tracker, lock, handler and bind timeout.
 */
public final class ServiceConnectionManager extends ConnectionManager {
    /** How long a shared binding (BoundServiceConnection) waits for its service, in ms. */
    private static final long BIND_TIMEOUT_MS = 5000L;

    public final Context context;
    private final ConnectionTracker tracker = new ConnectionTracker();
    private final Object lock = new Object();
    private Handler handler;

    public ServiceConnectionManager(Context context) {
        this.context = context;
    }

    public static ConnectionTracker getTracker(ServiceConnectionManager manager) {
        return manager.tracker;
    }

    public static Context getContext(ServiceConnectionManager manager) {
        return manager.context;
    }

    /** The main-thread handler that BoundServiceConnection posts its bind timeout to. */
    public static Handler getHandler(ServiceConnectionManager manager) {
        synchronized (manager.lock) {
            if (manager.handler == null) {
                manager.handler = new Handler(manager.context.getMainLooper());
            }
            return manager.handler;
        }
    }

    public static Object getLock(ServiceConnectionManager manager) {
        return manager.lock;
    }

    public static long getBindTimeout(ServiceConnectionManager manager) {
        return BIND_TIMEOUT_MS;
    }

    @Override
    public boolean bindService(ConnectionKey key, ServiceConnection connection, String tag) {
        return context.bindService(key.toIntent(context), connection, Context.BIND_AUTO_CREATE | key.flags);
    }

    @Override
    public void unbindService(ConnectionKey key, ServiceConnection connection, String tag) {
        context.unbindService(connection);
    }
}
