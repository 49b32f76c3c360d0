/*
 * Helpers that join a prefix with a value (null becomes "null") or start a StringBuilder from it.
 */
package unnamed;

/**
 * String helpers shared across the app.
 */
public final class Strings {

    private Strings() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
