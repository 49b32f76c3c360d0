/*
 * Interface through which an object supplies an array of OkHttp routes.
 */
package unnamed;

import okhttp3.Route;

public interface RouteProvider {
    Route[] getRoutes();
}
