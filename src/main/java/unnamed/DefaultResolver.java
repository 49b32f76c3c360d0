/*
 * Interface whose only member is a shared DEFAULT instance, built as a DefaultResolverImpl.
 */
package unnamed;

public interface DefaultResolver {

    public static final DefaultResolver DEFAULT = new DefaultResolverImpl();
}
