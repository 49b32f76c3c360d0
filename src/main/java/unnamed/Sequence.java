/*
 * Minimal iterable contract: anything that can supply an Iterator over T.
 */
package unnamed;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
