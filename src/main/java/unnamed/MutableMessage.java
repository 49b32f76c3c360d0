package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Protobuf's package-private SmallSortedMap, as far as its entry and iterator copies (FieldEntry,
 * ListAndMapIterator) reach into it: the first entries in a sorted list, the rest in a sorted
 * overflow map, and a flag that makes it read-only.
 */
public class MutableMessage {
    public List<FieldEntry> entryList = new ArrayList<>();
    public Map<Comparable, Object> overflowEntries = new TreeMap<>();
    public boolean isImmutable;

    public static List<FieldEntry> getList(MutableMessage map) {
        return map.entryList;
    }

    public static Map<Comparable, Object> getMap(MutableMessage map) {
        return map.overflowEntries;
    }

    public static void checkMutable(MutableMessage map) {
        if (map.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    public static void ensureMutable(MutableMessage map) {
        checkMutable(map);
    }

    /** Removes the list entry at index; the first overflow entry, if any, moves into the list. */
    public static Object removeFromList(MutableMessage map, int index) {
        checkMutable(map);
        Object removed = map.entryList.remove(index).getValue();
        if (!map.overflowEntries.isEmpty()) {
            Iterator<Map.Entry<Comparable, Object>> iterator = map.overflowEntries.entrySet().iterator();
            Map.Entry<Comparable, Object> first = iterator.next();
            map.entryList.add(new FieldEntry(map, first.getKey(), first.getValue()));
            iterator.remove();
        }
        return removed;
    }
}
