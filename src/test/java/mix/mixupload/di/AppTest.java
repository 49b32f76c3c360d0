/*
 * Starts the application under the test runner and checks what its startup wires up: the Retrofit
 * base URL of the test server, the stored application and connectivity manager, Realm's default
 * configuration with its file name, schema version 3 and migration, and the UserX key with a
 * session link passed to Crashlytics.
 */
package mix.mixupload.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.crashlytics.android.Crashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import apiserver.TestServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import mix.mixupload.AppTestRunner;
import pro.userx.UserX;
import unnamed.AppDependencies;
import unnamed.RealmContext;
import unnamed.TrackRealmMigration;

/**
 * The runner resets the test server in its constructor, before Robolectric creates the
 * application.
 */
@RunWith(AppTestRunner.class)
public class AppTest {

    @Test
    public void startsFromTheManifestAndSetsUpNetworkAndStorage() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertEquals(TestServer.baseUrl, AppDependencies.retrofit.baseUrl().toString());
        assertSame(app, AppDependencies.application);
        assertNotNull(AppDependencies.connectionManager.connectivityManager);
        assertSame(app, RealmContext.applicationContext);

        RealmConfiguration configuration = Realm.getDefaultConfiguration();
        assertEquals("mixUpload.realm", configuration.fileName);
        assertEquals(3L, configuration.schemaVersion);
        assertTrue(configuration.migration instanceof TrackRealmMigration);

        assertEquals("USERX_API_KEY", UserX.apiKey);
        assertTrue(Crashlytics.strings.get("UserXUrl").startsWith("userx://session/"));
    }
}
