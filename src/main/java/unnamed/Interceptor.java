/*
 * Hook that turns a member-less Chain into an okhttp3 Response.
 */
package unnamed;

import okhttp3.Response;

public interface Interceptor {

    Response intercept(Chain chain);

    interface Chain {
    }
}
