/*
 * Tracks proxy choices for one address and call while routes are tried. The constructor fixes the
 * proxy list once. hasMoreRoutes reports whether untried proxies or postponed failed routes
 * remain, and connectFailed reports a failure to the proxy selector and to the shared route
 * database. RouteSelection is a cursor over one batch of routes.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okhttp3.Address;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Route;
import okhttp3.internal.Util;

public final class RouteSelector {
    public final Address address;
    public final RouteDatabase routeDatabase;
    public final Call call;
    public final EventListener eventListener;
    /**
     * Routes kept aside after failing; a non-empty list alone makes hasMoreRoutes true.
     */
    public final List<Route> failedRoutes = new ArrayList();
    public List<Proxy> proxies = Collections.emptyList();
    public int nextProxyIndex;
    public List<InetSocketAddress> inetSocketAddresses = Collections.emptyList();

    public RouteSelector(Address address, RouteDatabase routeDatabase, Call call, EventListener eventListener) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        HttpUrl url = address.url();
        Proxy proxy = address.proxy();
        // An explicit proxy wins; otherwise the selector's answer is used, and a null or empty
        // answer falls back to a direct connection through NO_PROXY.
        if (proxy != null) {
            this.proxies = Collections.singletonList(proxy);
        } else {
            List<Proxy> proxiesOrNull = this.address.proxySelector().select(url.uri());
            if (proxiesOrNull != null && !proxiesOrNull.isEmpty()) {
                this.proxies = Util.immutableList(proxiesOrNull);
            } else {
                this.proxies = Util.immutableList(new Proxy[]{Proxy.NO_PROXY});
            }
        }

        this.nextProxyIndex = 0;
    }

    public boolean hasMoreRoutes() {
        return this.hasNextProxy() || !this.failedRoutes.isEmpty();
    }

    public void connectFailed(Route failedRoute, IOException failure) {
        // Direct routes are not reported to the proxy selector, but every failed route is recorded
        // in the route database.
        if (failedRoute.proxy().type() != Proxy.Type.DIRECT && this.address.proxySelector() != null) {
            this.address.proxySelector().connectFailed(this.address.url().uri(), failedRoute.proxy().address(), failure);
        }

        routeDatabase.failed(failedRoute);
    }

    public final boolean hasNextProxy() {
        return nextProxyIndex < proxies.size();
    }

    public static final class RouteSelection {
        public final List<Route> routes;
        /**
         * Index of the next route to hand out; hasNext is true while it is below the list size.
         */
        public int nextIndex = 0;

        public RouteSelection(List<Route> routes) {
            this.routes = routes;
        }

        public boolean hasNext() {
            return nextIndex < routes.size();
        }

        public List<Route> getRoutes() {
            // Returns a copy, so callers cannot change the list the cursor walks.
            return new ArrayList(routes);
        }
    }
}
