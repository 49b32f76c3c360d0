/*
 * Holds one shared SingletonInstance, created when the class loads and published through a
 * volatile field.
 */
package unnamed;

public final class SingletonHolder2 {
    public static volatile SingletonInstance instance = new SingletonInstance(null);
}
