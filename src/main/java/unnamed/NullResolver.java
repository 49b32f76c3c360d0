package unnamed;

public final class NullResolver implements NameResolver {

    public static final NameResolver INSTANCE = new NullResolver();

    @Override
    public final String resolve(String cls, String method) {
        return null;
    }
}
