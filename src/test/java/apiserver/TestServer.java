package apiserver;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * One API server stand-in for the whole test JVM, started before any application is created. Its
 * package stays outside Robolectric's sandboxes, so tests and the app see the same server.
 */
public final class TestServer {

    public static final ApiServer server = new ApiServer();
    public static final String baseUrl;

    static {
        try {
            baseUrl = server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("api.base.url", baseUrl);
    }

    private TestServer() {
    }
}
