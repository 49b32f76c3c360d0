/*
 * Satisfies the SizedIterable type only, since any call to size, isEmpty or iterator fails at run
 * time.
 */
package unnamed;

/**
 * Stub implementation whose methods all throw {@link NoSuchMethodError}.
 */
public final class UnsupportedStub implements SizedIterable {
    @Override
    public final int size() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isEmpty() {
        throw new NoSuchMethodError();
    }

    @Override
    public final ApiClient iterator() {
        throw new NoSuchMethodError();
    }
}
