/*
 * Keeps a deque of reusable connections and evicts them by idle age and count, defaulting to five
 * idle connections and a five-minute keep-alive. cleanup scans under the pool's lock, counts
 * connections with live calls as in use and tracks the one idle longest. It then either evicts
 * that one, closing its socket after leaving the lock, or returns how long to wait.
 * pruneLeakedCalls feeds that scan by dropping call references that were garbage collected and
 * logging each as a leak.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

public final class ConnectionPool {
    public static final Executor executor;
    public final int maxIdleConnections;
    public final long keepAliveNanos;
    public final Runnable cleanupRunnable;
    public final Deque<RealConnection> connections;
    public final RouteDatabase routeDatabase;
    public boolean cleanupRunning;

    static {
        // Zero core threads, no upper bound and a 60 second idle timeout; the synchronous queue
        // hands each task straight to a thread, and the factory makes named daemon threads.
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory("OkHttp ConnectionPool", true));
    }

    public ConnectionPool() {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        cleanupRunnable = new CleanupRunnable(this);
        connections = new ArrayDeque<>();
        routeDatabase = new RouteDatabase();
        maxIdleConnections = 5;
        keepAliveNanos = timeUnit.toNanos(5L);
    }

    /**
     * Returns true after removing a connection that takes no new streams, or any connection when
     * no idle connections are kept; otherwise it wakes waiters and keeps the connection.
     */
    public boolean tryRemoveIfIdle(RealConnection connection) {
        if (!connection.noNewStreams && maxIdleConnections != 0) {
            notifyAll();
            return false;
        } else {
            connections.remove(connection);
            return true;
        }
    }

    /**
     * Returns nanoseconds to wait, 0 after evicting one connection, or -1 with cleanupRunning
     * cleared when the pool is empty. Example: keep-alive 5 minutes, longest idle 2 minutes and 3
     * idle connections return 3 minutes in nanoseconds.
     */
    public long cleanup(long now) {
        RealConnection longestIdleConnection;
        synchronized (this) {
            long longestIdleDurationNs = Long.MIN_VALUE;
            longestIdleConnection = null;
            int idleConnectionCount = 0;
            int inUseConnectionCount = 0;
            for (RealConnection connection : connections) {
                if (pruneLeakedCalls(connection, now) > 0) {
                    ++inUseConnectionCount;
                    continue;
                }
                ++idleConnectionCount;
                long idleDurationNs = now - connection.idleAtNanos;
                if (idleDurationNs > longestIdleDurationNs) {
                    longestIdleConnection = connection;
                    longestIdleDurationNs = idleDurationNs;
                }
            }

            if (longestIdleDurationNs < keepAliveNanos && idleConnectionCount <= maxIdleConnections) {
                if (idleConnectionCount > 0) {
                    return keepAliveNanos - longestIdleDurationNs;
                }

                if (inUseConnectionCount > 0) {
                    return keepAliveNanos;
                }

                cleanupRunning = false;
                return -1L;
            }

            // Reached only when at least one idle connection exists, so this is never null here.
            connections.remove(longestIdleConnection);
        }

        Util.closeQuietly(longestIdleConnection.socket);
        return 0L;
    }

    public final int pruneLeakedCalls(RealConnection connection, long now) {
        List<Reference<StreamAllocation>> references = connection.allocations;

        int i = 0;
        while (i < references.size()) {
            Reference<StreamAllocation> reference = references.get(i);
            if (reference.get() != null) {
                ++i;
                continue;
            }
            StreamAllocation.StreamAllocationReference callReference = (StreamAllocation.StreamAllocationReference) reference;
            String message = "A connection to " + connection.route.address().url() + " was leaked. Did you forget to close a response body?";
            Platform.get().logCloseableLeak(message, callReference.callStackTrace);
            // The index stays put after a removal because the next reference shifts into slot i.
            references.remove(i);
            connection.noNewStreams = true;
            if (references.isEmpty()) {
                // Backdating the idle time by the full keep-alive makes the next cleanup treat it
                // as expired and evict it.
                connection.idleAtNanos = now - keepAliveNanos;
                return 0;
            }
        }

        return references.size();
    }
}
