/*
 * Defines a set of per-call network hooks covering call start and end, DNS, connecting, request
 * and response headers and bodies, connection acquire and release, and failures. Each hook has an
 * empty body, so a subclass overrides only the events it cares about. NONE is a shared instance
 * that overrides nothing, and asFactory wraps any listener in a ListenerFactory so it can be
 * handed out where a Factory is expected.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Route;

public abstract class ConnectionEventListener {
    public static final ConnectionEventListener NONE = new NoOpEventListener();

    /**
     * Has no methods of its own; ListenerFactory is the implementation that asFactory returns.
     */
    public interface Factory {
    }

    public void callStart(Call call) {
    }

    public void requestBodyEnd(Call call, long byteCount) {
    }

    public void connectionAcquired(Call call, TagMarker tagMarker) {
    }

    public void connectionReleased(Call call, TagMarker route) {
    }

    public void responseHeadersEnd(Call call, Response response) {
    }

    public void callFailed(Call call, IOException iOException) {
    }

    public void dnsStart(Call call, String domainName) {
    }

    public void dnsEnd(Call call, String domainName, List<InetAddress> list) {
    }

    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    }

    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Route route) {
    }

    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Route route, IOException iOException) {
    }

    public void requestHeadersStart(Call call) {
    }

    public void connectionEnd(Call call, TagMarker tagMarker) {
    }

    public void requestHeadersEnd(Call call, long byteCount) {
    }

    public void requestBodyStart(Call call) {
    }

    public void responseHeadersStart(Call call) {
    }

    public void responseBodyStart(Call call) {
    }

    public void responseBodyEnd(Call call) {
    }

    public void callEnd(Call call) {
    }

    /**
     * Each call builds a new ListenerFactory around the given listener.
     */
    public static Factory asFactory(final ConnectionEventListener listener) {
        return new ListenerFactory(listener);
    }
}
