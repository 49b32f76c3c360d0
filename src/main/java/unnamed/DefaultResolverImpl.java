package unnamed;

/** The shared DefaultResolver.DEFAULT instance. */
public final class DefaultResolverImpl implements DefaultResolver {
}
