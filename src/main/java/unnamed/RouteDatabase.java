package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import okhttp3.Route;

/** OkHttp's package-private route blacklist: the routes that failed to connect. */
public final class RouteDatabase {
    public final Set<Route> failedRoutes = new LinkedHashSet<>();

    public synchronized void failed(Route failedRoute) {
        failedRoutes.add(failedRoute);
    }
}
