/*
 * Bootstraps process-wide services once, in onCreate, when the application starts. It initializes
 * the UserX and Crashlytics reporting, puts a connection manager and a Retrofit instance into the
 * static fields of AppDependencies, and registers Realm's default configuration. The Retrofit
 * instance runs on an OkHttp client with one-minute timeouts, a Gson-backed converter and an Rx
 * call adapter. The base URL is validated before Retrofit is built.
 */
package mix.mixupload.di;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.crashlytics.android.Crashlytics;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import pro.userx.UserX;
import pro.userx.a_2;

import unnamed.AppDependencies;
import unnamed.ClearCache;
import unnamed.ConnectionManagerImpl;
import unnamed.ConverterCallAdapterFactory;
import unnamed.RealmContext;
import unnamed.RxCallAdapterFactory;
import unnamed.Strings;
import unnamed.TrackRealmMigration;
import unnamed.Utils;

public final class App extends Application {

    /** The API's address; the system property points a run at another server. */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://api.musicstream.example/");

    /**
     * Initializes the application
     */
    @Override
    public void onCreate() {
        super.onCreate();
        UserX.init(null, "USERX_API_KEY", null);
        a_2.h();
        a_2.p = true;
        Crashlytics.setString("UserXUrl", a_2.n());
        AppDependencies.instance.init(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        AppDependencies.connectionManager = new ConnectionManagerImpl(connectivityManager);
        // The logging interceptor is attached but set to Level.NONE, so it records nothing;
        // raising the level is enough to trace requests.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient baseClient = new OkHttpClient();
        OkHttpClient.Builder builder = baseClient.newBuilder();
        builder.addInterceptor(logger);
        // Read and connect timeouts are both one minute, so a stalled request fails only after 60
        // seconds rather than at OkHttp's shorter default.
        builder.readTimeout(1L, TimeUnit.MINUTES);
        builder.connectTimeout(1L, TimeUnit.MINUTES);
        OkHttpClient client = builder.build();

        // Retrofit instance assembled by hand
        Utils.checkNotNull(client, "client == null");
        Utils.checkNotNull(client, "factory == null");
        Utils.checkNotNull(BASE_URL, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get(BASE_URL);
        Utils.checkNotNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // HttpUrl reports a trailing slash as an empty last path segment. A base ending in /api/
        // gives segments [api, ""] and passes, while /api gives [api] and throws, because relative
        // endpoint paths would otherwise replace the last segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = Strings.concat("baseUrl must end in /: ", baseUrl);
            throw new IllegalArgumentException(message);
        }
        Gson jsonMapper = new Gson();
        ConverterCallAdapterFactory converterFactory = new ConverterCallAdapterFactory(jsonMapper);
        Utils.checkNotNull(converterFactory, "factory == null");
        RxCallAdapterFactory callAdapterFactory = RxCallAdapterFactory.create();
        Utils.checkNotNull(callAdapterFactory, "factory == null");
        // Retrofit's builder keeps the order: built-in converters first, then JSON, then platform
        // defaults; the call adapter ahead of the platform's default ones.
        AppDependencies.retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();

        ClearCache.initialize(this);

        Realm.init(this);

        Context realmContext = RealmContext.applicationContext;
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder(realmContext);
        realmBuilder.fileName = "mixUpload.realm";
        // Raising schemaVersion makes Realm run TrackRealmMigration when it opens a file written
        // under a lower version.
        realmBuilder.schemaVersion = 3L;
        realmBuilder.migration = new TrackRealmMigration();

        // Registered as the default, so Realm.getDefaultInstance() opens mixUpload.realm with this
        // schema version and migration.
        Realm.setDefaultConfiguration(realmBuilder.build());

    }
}
