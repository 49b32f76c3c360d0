/*
 * Tracks one service binding for a manager and passes its connection events on to every registered
 * listener. State moves from 2 to 3 in bind, to 1 on connect, and back to 2 on disconnect or on a
 * failed bind. Both callbacks run under the manager's lock. A timeout message is posted on a
 * successful bind and removed by either callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

public final class BoundServiceConnection implements ServiceConnection {
    public final Set<ServiceConnection> connections;
    /**
     * 2 idle or disconnected, 3 binding, 1 connected.
     */
    public int state;
    public IBinder binder;
    public ComponentName componentName;
    public boolean bound;
    public final ConnectionManager.ConnectionKey settings;
    public final ServiceConnectionManager manager;

    public BoundServiceConnection(ServiceConnectionManager connectionManager, ConnectionManager.ConnectionKey connectionKey) {
        this.manager = connectionManager;
        this.settings = connectionKey;
        this.connections = new HashSet<>();
        this.state = 2;
    }

    public final void bind(String str) {
        this.state = 3;
        this.bound = ServiceConnectionManager.getTracker(this.manager).bindService(ServiceConnectionManager.getContext(this.manager), str, this.settings.toIntent(ServiceConnectionManager.getContext(this.manager)), this, this.settings.flags);
        if (this.bound) {
            Message obtainMessage = ServiceConnectionManager.getHandler(this.manager).obtainMessage(1, this.settings);
            // Message 1, keyed by settings, fires after the bind timeout unless a connect or
            // disconnect callback removes it first.
            ServiceConnectionManager.getHandler(this.manager).sendMessageDelayed(obtainMessage, ServiceConnectionManager.getBindTimeout(this.manager));
            return;
        }
        this.state = 2;
        // A failed bind is still unbound, and any IllegalArgumentException from that unbind is
        // ignored.
        try {
            ServiceConnectionManager.getTracker(this.manager).unbindService(ServiceConnectionManager.getContext(this.manager), this);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (ServiceConnectionManager.getLock(this.manager)) {
            ServiceConnectionManager.getHandler(this.manager).removeMessages(1, this.settings);
            this.binder = iBinder;
            this.componentName = componentName;
            // Listeners are told before the state turns to 1, while the lock is held.
            for (ServiceConnection serviceConnection : this.connections) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ServiceConnectionManager.getLock(this.manager)) {
            ServiceConnectionManager.getHandler(this.manager).removeMessages(1, this.settings);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : this.connections) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    /**
     * Only adds the listener: the HashSet drops duplicates, and a listener added after connect is
     * not sent the current binder here.
     */
    public final void addConnection(ServiceConnection serviceConnection, String str) {
        ServiceConnectionManager.getTracker(this.manager);
        ServiceConnectionManager.getContext(this.manager);
        this.settings.toIntent(ServiceConnectionManager.getContext(this.manager));
        this.connections.add(serviceConnection);
    }
}
