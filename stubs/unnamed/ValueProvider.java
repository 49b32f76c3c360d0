package unnamed;

/** Stand-in for the provider interface that LazyProvider implements: get gives the value. */
public interface ValueProvider<T> {
    T get();
}
