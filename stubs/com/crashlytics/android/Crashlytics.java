package com.crashlytics.android;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Crashlytics SDK (com.crashlytics.android.Crashlytics): the crash reporting
 * service is not rebuilt here. It keeps what the app reports in memory and writes it to the log.
 */
public final class Crashlytics {

    public static final List<Throwable> exceptions = new CopyOnWriteArrayList<>();
    public static final Map<String, String> strings = new ConcurrentHashMap<>();
    public static volatile String userIdentifier;

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w("Crashlytics", "logException", throwable);
    }

    public static void setString(String key, String value) {
        strings.put(key, String.valueOf(value));
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
