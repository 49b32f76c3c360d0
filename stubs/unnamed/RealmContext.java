package unnamed;

import android.content.Context;

/**
 * Part of the Realm stand-in (see io.realm.Realm in stubs/): the application context that
 * Realm.init keeps.
 */
public final class RealmContext {

    public static Context applicationContext;

    private RealmContext() {
    }
}
