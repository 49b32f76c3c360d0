package mix.mixupload.di;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import pro.userx.UserX;
import pro.userx.a_2;

import unnamed.AppDependencies;
import unnamed.BuiltInConverters;
import unnamed.ClearCache;
import unnamed.ConnectionManagerImpl;
import unnamed.HttpLogger;
import unnamed.HttpUrl;
import unnamed.JsonConverterFactory;
import unnamed.JsonMapper;
import unnamed.NetworkModule;
import unnamed.OkHttpClient;
import unnamed.Platform;
import unnamed.Realm;
import unnamed.RealmConfiguration;
import unnamed.RealmContext;
import unnamed.Retrofit;
import unnamed.RxCallAdapterFactory;
import unnamed.Strings;
import unnamed.TrackRealmMigration;
import unnamed.Utils;

public final class App extends Application {

    /**
     * Initializes the application
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The UserX session is set up before AppDependencies and networking so the lines after it
        // run with it already in place.
        UserX.init(null, "USERX_API_KEY", null);
        a_2.h();
        a_2.p = true;
        Crashlytics.setString("UserXUrl", a_2.n());
        AppDependencies.instance.init(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkModule.connectionManager = new ConnectionManagerImpl(connectivityManager);
        HttpLogger logger = new HttpLogger(HttpLogger.Logger.DEFAULT);
        // Logging level NONE keeps request and response data out of the log while leaving the
        // interceptor installed.
        logger.setLevel(HttpLogger.Level.NONE);
        OkHttpClient baseClient = new OkHttpClient();
        OkHttpClient.Builder builder = new OkHttpClient.Builder(baseClient);
        builder.a(logger);
        builder.b(1L, TimeUnit.MINUTES);
        builder.a(1L, TimeUnit.MINUTES);
        OkHttpClient client = new OkHttpClient(builder);

        // Retrofit instance assembled by hand
        Platform platform = Platform.PLATFORM;
        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        Utils.checkNotNull(client, "client == null");
        Utils.checkNotNull(client, "factory == null");
        Utils.checkNotNull("https://api.musicstream.example/", "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.b("https://api.musicstream.example/");
        Utils.checkNotNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = Strings.concat("baseUrl must end in /: ", baseUrl);
            throw new IllegalArgumentException(message);
        }
        JsonMapper jsonMapper = new JsonMapper();
        JsonConverterFactory converterFactory = new JsonConverterFactory(jsonMapper);
        Utils.checkNotNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        RxCallAdapterFactory callAdapterFactory = RxCallAdapterFactory.create();
        Utils.checkNotNull(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        Executor callbackExecutor = platform.defaultCallbackExecutor();
        // The Rx adapter is placed ahead of the platform's default call adapters.
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.defaultCallAdapterFactories(callbackExecutor));
        // The +1 reserves a slot for BuiltInConverters, added below. With one JSON factory this
        // gives 2 plus the platform default count.
        int explicitConverterCount = converterFactories.size() + 1;
        int converterCapacity = platform.defaultConverterFactoriesSize() + explicitConverterCount;
        List allConverterFactories = new ArrayList<>(converterCapacity);
        // Order kept: built-in converters first, then JSON, then platform defaults.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.defaultConverterFactories());
        List converters = Collections.unmodifiableList(allConverterFactories);
        List adapters = Collections.unmodifiableList(adapterFactories);
        NetworkModule.retrofit = new Retrofit(client, baseUrl, converters, adapters, callbackExecutor, false);

        ClearCache.initialize(this);

        // Realm.init must run before RealmContext.applicationContext is read to build the
        // configuration.
        Realm.init(this);

        Context realmContext = RealmContext.applicationContext;
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder(realmContext);
        realmBuilder.fileName = "mixUpload.realm";
        // Raising the schema version needs matching handling in TrackRealmMigration for existing
        // "mixUpload.realm" files.
        realmBuilder.schemaVersion = 3L;
        realmBuilder.migration = new TrackRealmMigration();

        Realm.setDefaultConfiguration(realmBuilder.build());

    }
}
