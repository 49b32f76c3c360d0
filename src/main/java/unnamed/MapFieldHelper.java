package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import java.util.Iterator;
import java.util.Map;

/**
 * Map operations for MapFieldLite values. A MapFieldLite is mutable while isMutable() is true.
 */
public final class MapFieldHelper implements MapFieldSchema {
    public final Map<?, ?> forMap(Object obj) {
        return (MapFieldLite) obj;
    }

    public final Map<?, ?> toMapView(Object obj) {
        return (MapFieldLite) obj;
    }

    public final Pair3<?, ?> forMapMetadata(Object obj) {
        MapEntryLite metadata = (MapEntryLite) obj;
        throw new NoSuchMethodError();
    }

    public final boolean isImmutable(Object obj) {
        // True when isMutable() is false, the state makeImmutable sets.
        return !((MapFieldLite) obj).isMutable();
    }

    public final Object makeImmutable(Object obj) {
        ((MapFieldLite) obj).makeImmutable();
        return obj;
    }

    public final Object newEmptyMap(Object obj) {
        return MapFieldLite.emptyMapField().mutableCopy();
    }

    /**
     * An empty source returns the target unchanged. An immutable target is swapped for cu.mutableCopy()
     * before merging, and that object is returned.
     */
    public final Object mergeFrom(Object obj, Object obj2) {
        MapFieldLite cu = (MapFieldLite) obj;
        MapFieldLite cu2 = (MapFieldLite) obj2;
        if (!cu2.isEmpty()) {
            if (!cu.isMutable()) {
                cu = cu.mutableCopy();
            }
            cu.mergeFrom(cu2);
        }
        return cu;
    }

    public final int computeSize(int i, Object obj, Object obj2) {
        MapFieldLite cu = (MapFieldLite) obj;
        MapEntryLite pair2 = (MapEntryLite) obj2;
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
