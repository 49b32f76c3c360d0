/*
 * Coordinates the connection of a set of API clients through a swappable state object: lifecycle
 * calls and callbacks are forwarded to currentState, which starts as DisconnectedState. Connection
 * callbacks run under the shared lock, and blockingConnect waits on a condition from that lock
 * until the state leaves ConnectingState. setConnectionResult records a failure, drops back to a
 * fresh disconnected state and wakes those waiters. Per-client statuses are kept in results, keyed
 * like the clients map.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class ClientManager2 implements ConnectionCoordinator, RequestResultListener {
    public final Lock lock;
    public final Context context;
    /**
     * Volatile, so isConnected and blockingConnect see state swaps made on other threads.
     */
    public volatile ClientManager currentState;
    public final StateHandler handler;
    public final ClientConfig settings;
    public final Map<ApiDefinition<?>, Boolean> apiUsage;
    public final ApiDefinition.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder;
    public final Condition condition;
    public final ApiAvailabilityHelper clientSettings;
    public final ClientImpl callbacks;
    public final Map<ApiDefinition.ClientKeyBase<?>, ApiDefinition.Client> clients;
    public int pendingCount;
    public final ConnectionStatusListener statusListener;
    public final Map<ApiDefinition.ClientKeyBase<?>, ConnectionStatus> results = new HashMap<>();
    public ConnectionStatus connectionResult = null;

    public ClientManager2(
        Context context,
        ClientImpl callbacks,
        Lock lock,
        Looper looper,
        ApiAvailabilityHelper clientSettings,
        Map<ApiDefinition.ClientKeyBase<?>,
            ApiDefinition.Client> clients,
        ClientConfig settings,
        Map<ApiDefinition<?>, Boolean> apiUsage,
        ApiDefinition.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder,
        ArrayList<ApiCallbacksRelay> listeners,
        ConnectionStatusListener statusListener) {
        this.context = context;
        this.lock = lock;
        this.clientSettings = clientSettings;
        this.clients = clients;
        this.settings = settings;
        this.apiUsage = apiUsage;
        this.clientBuilder = clientBuilder;
        this.callbacks = callbacks;
        this.statusListener = statusListener;
        // Each relay gets a back-reference to this manager so its callbacks can reach it.
        for (ApiCallbacksRelay listener : listeners) {
            listener.manager = this;
        }
        handler = new StateHandler(this, looper);
        // The condition comes from the same lock that setConnectionResult holds when it signals.
        condition = lock.newCondition();
        currentState = new DisconnectedState(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus connectionResult, ApiDefinition<?> api, boolean error) {
        lock.lock();
        try {
            currentState.onConnectionFailed(connectionResult, api, error);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final <A extends ApiDefinition.ClientMarker, T extends ApiTask<? extends TaskResult, A>> T enqueue(T task) {
        // The task is prepared before any state sees it, and the result is whatever the current
        // state returns.
        task.prepare();
        return this.currentState.enqueue(task);
    }

    @Override
    public final ConnectionStatus blockingConnect() {
        currentState.connect();
        // Loops rather than waiting once, because a wake-up can arrive while the state is still
        // ConnectingState.
        while (currentState instanceof ConnectingState) {
            try {
                condition.await();
            } catch (InterruptedException _ex) {
                // Restores the interrupt flag so callers can still see it, and reports status code
                // 15 with null extras.
                Thread.currentThread().interrupt();
                return new ConnectionStatus(15, null, null);
            }
        }
        // Example: if a failure stored a status and moved the state to DisconnectedState, that
        // stored status is returned; with none stored, the fallback is code 13.
        if (currentState instanceof ConnectionState) {
            return ConnectionStatus.SUCCESS;
        } else {
            return connectionResult != null ? connectionResult : new ConnectionStatus(13, null, null);
        }
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void connect() {
        currentState.connect();
    }

    @Override
    public final void onConnected(Bundle arg0) {
        lock.lock();
        try {
            currentState.onConnected(arg0);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int value) {
        lock.lock();
        try {
            currentState.onConnectionSuspended(value);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isConnected() {
        return currentState instanceof ConnectionState;
    }

    @Override
    public final void clearCompleted() {
        // Cleared only while connected; in any other state the per-client results stay.
        if (isConnected()) {
            results.clear();
        }
    }

    @Override
    public final boolean isListening(ListenerHandle parameter) {
        return false;
    }

    public final void setConnectionResult(ConnectionStatus connectionResult) {
        lock.lock();
        try {
            // The status is stored before the state is swapped and waiters are signalled, so a
            // woken blockingConnect reads it.
            this.connectionResult = connectionResult;
            currentState = new DisconnectedState(this);
            currentState.disconnect();
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Nested entries are indented two spaces deeper than the manager's line. Each client is
        // cast to BaseClient, so every client reached here must be one.
        String boosted = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(currentState);
        for (ApiDefinition<?> api : apiUsage.keySet()) {
            writer.append(prefix).append(api.name).println(":");
            ((BaseClient) clients.get(api.getClientKey())).dump(boosted, fd, writer, args);
        }
    }
}
