package unnamed;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Route;

/**
 * OkHttp's RealConnection as the ConnectionPool copy reads it: one socket over a route, the calls
 * that hold it, and since when it has been idle.
 */
public final class RealConnection {
    public final Route route;
    public final Socket socket;
    public final List<Reference<StreamAllocation>> allocations = new ArrayList<>();
    public boolean noNewStreams;
    public long idleAtNanos = Long.MAX_VALUE;

    public RealConnection(Route route, Socket socket) {
        this.route = route;
        this.socket = socket;
    }
}
