/*
 * Interface whose only member is a shared DEFAULT instance, built as a DefaultResultFactory.
 */
package unnamed;

public interface DefaultFactory
{
	public static final DefaultFactory DEFAULT = new DefaultResultFactory();
}
