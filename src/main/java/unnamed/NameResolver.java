package unnamed;

/** Maps a class and method name to another name; null when it knows none. */
public interface NameResolver {
    String resolve(String cls, String method);
}
