package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Map operations for CU values. A CU is mutable while its b flag is true.
 */
public final class MapFieldHelper implements Provider2 {
    public final Map<?, ?> forMap(Object obj) {
        return (CU) obj;
    }

    public final Map<?, ?> toMapView(Object obj) {
        return (CU) obj;
    }

    public final Pair3<?, ?> forMapMetadata(Object obj) {
        Pair2 metadata = (Pair2) obj;
        throw new NoSuchMethodError();
    }

    public final boolean isImmutable(Object obj) {
        // True when b is false, the state makeImmutable sets.
        return !((CU) obj).b;
    }

    public final Object makeImmutable(Object obj) {
        ((CU) obj).b = false;
        return obj;
    }

    public final Object newEmptyMap(Object obj) {
        return CU.a.a();
    }

    /**
     * An empty source returns the target unchanged. An immutable target is swapped for cu.a()
     * before merging, and that object is returned.
     */
    public final Object mergeFrom(Object obj, Object obj2) {
        CU cu = (CU) obj;
        CU cu2 = (CU) obj2;
        if (!cu2.isEmpty()) {
            if (!cu.b) {
                cu = cu.a();
            }
            cu.a(cu2);
        }
        return cu;
    }

    public final int computeSize(int i, Object obj, Object obj2) {
        CU cu = (CU) obj;
        Pair2 pair2 = (Pair2) obj2;
        if (cu.isEmpty()) {
            return 0;
        }
        Iterator it = cu.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }
}
