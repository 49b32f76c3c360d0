package io.realm;

import android.content.Context;

import unnamed.RealmContext;

/**
 * Stand-in for Realm's core (io.realm.Realm): its native library does not load on this JVM.
 * It keeps the application context and the default configuration.
 */
public final class Realm {

    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (RealmContext.applicationContext == null) {
            RealmContext.applicationContext = context.getApplicationContext();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }
}
