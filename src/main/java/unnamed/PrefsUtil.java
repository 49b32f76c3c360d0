/*
 * Static helpers that save a preference string, start or finish a StringBuilder, concatenate a
 * value onto a string and inflate a layout. The class has a private constructor and is never
 * instantiated.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers for preferences, strings and layouts.
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(char start) {
        // The char is appended instead of passed to the constructor, because new
        // StringBuilder(char) would take the char as an int capacity.
        return new StringBuilder().append(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(String start, Object value) {
        return start + value;
    }

    /**
     * The inflater comes from parent's context, but the view is inflated against root, which may
     * be a different group.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
