package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * Stands in for Play services' service-binding supervisor (the ConnectionManager implementation
 * that the first commit names ConnectionManagerImpl, a name the app's own network check holds):
 * binds and unbinds each connection straight through the application context.
 */
public final class ServiceConnectionManager extends ConnectionManager {
    public final Context context;

    public ServiceConnectionManager(Context context) {
        this.context = context;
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
