/*
 * Returns null for every route and response, so it never builds a follow-up request.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class DefaultResultFactory implements DefaultFactory {
    public Request createResult(final Route route, final Response response) {
        return null;
    }
}
