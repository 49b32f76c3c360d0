package unnamed;

import android.app.Application;

import retrofit2.Retrofit;

/**
 * Holds what the app builds once at start: the application, the network connection state and the
 * Retrofit instance that every API is created from.
 */
public final class AppDependencies {

    public static final AppDependencies instance = new AppDependencies();

    public static Application application;
    public static ConnectionManagerImpl connectionManager;
    public static Retrofit retrofit;

    private AppDependencies() {
    }

    public void init(Application app) {
        application = app;
        SessionManager.INSTANCE.init(app);
    }
}
