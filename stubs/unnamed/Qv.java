package unnamed;

/**
 * Stands in for the Facebook SDK's GraphRequest (obfuscated Qv, as the callers name it): only its
 * callback type b, told the response of a request to Facebook's Graph API.
 */
public final class Qv {

    private Qv() {
    }

    public interface b {
        void a(Uv response);
    }
}
