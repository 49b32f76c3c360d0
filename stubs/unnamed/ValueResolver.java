package unnamed;

/** Stand-in for the Play services measurement resolver of a flag value by key. */
public interface ValueResolver {
    Object resolve(String key);
}
