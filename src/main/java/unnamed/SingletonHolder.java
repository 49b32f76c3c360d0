/*
 * Holds one AppState, created at class load and shared through a volatile field.
 */
package unnamed;

public final class SingletonHolder {
    public static volatile AppState instance = new AppState(null);
}
