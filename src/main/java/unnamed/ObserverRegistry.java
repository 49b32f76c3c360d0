/*
 * Keeps observer holders in a weak-keyed set, so a holder drops out once nothing else strongly
 * references it.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ObserverRegistry {
    public final Set<ObserverHolder<?>> observers = Collections.newSetFromMap(new WeakHashMap());

    public ObserverRegistry() {
    }
}
