package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Stands in for Play services' connection tracker, which the service-binding supervisor
 * (ServiceConnectionManager) binds and unbinds through: here it hands both straight to the
 * context. The tag (the caller's name) is not needed for that.
 */
public final class ConnectionTracker {

    public boolean bindService(Context context, String tag, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
