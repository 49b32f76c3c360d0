/*
 * Wraps a ZU map of descriptor keys to values, together with two flags. Flag c records that the
 * map's own a() has already run, so calling a() again does nothing. Flag d makes b() wrap the
 * entry iterator in nU. Equality uses only the map, and the hash is built from the map's indexed
 * entries plus its c collection.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class RT<T extends TT<T>> {
    /**
     * Shared instance built with a zero-sized map; a() runs twice in that constructor, and the
     * second call returns at once because c is set.
     */
    public static final RT a = new RT<>(true);
    public boolean c;
    public boolean d;
    public final ZU<T, Object> b;

    public RT() {
        // Default capacity passed to ZU is 16.
        b = ZU.a(16);
    }

    public RT(boolean dummy) {
        b = ZU.a(0);
        a();
        a();
    }

    public final void a() {
        // This guard makes a() idempotent: b.a() runs at most once per instance.
        if (!this.c) {
            this.b.a();
            this.c = true;
        }
    }

    public final Iterator<Map.Entry<T, Object>> b() {
        // With d set, callers iterate through the nU wrapper instead of the raw entry iterator.
        if (this.d) {
            return new nU<>(this.b.entrySet().iterator());
        }
        return this.b.entrySet().iterator();
    }

    public static int b(Map.Entry entry) {
        Object key = entry.getKey();
        entry.getValue();
        ((aU.e) key).b();
        throw null;
    }

    public final void a(Map.Entry<T, Object> entry) {
        Object key = entry.getKey();
        Object value = entry.getValue();
        if (value instanceof mU) {
            mU lazyValue = (mU) value;
            lazyValue.c();
            throw null;
        }
        ((aU.e) key).c();
        throw null;
    }

    public static int a(TT<?> descriptor, Object value) {
        ((aU.e) descriptor).a();
        throw null;
    }

    public final void a(RT<T> other) {
        if (other.b.b() > 0) {
            a(other.b.b(0));
            throw null;
        }
        for (Map.Entry<T, Object> entry : other.b.c()) {
            a(entry);
            throw null;
        }
    }

    public final boolean c() {
        if (this.b.b() > 0) {
            ((aU.e) this.b.b(0).getKey()).b();
            throw null;
        }
        for (Map.Entry<T, Object> entry : this.b.c()) {
            ((aU.e) entry.getKey()).b();
            throw null;
        }
        return true;
    }

    @Override
    public final Object clone() {
        RT<T> clone = new RT<>();
        if (this.b.b() > 0) {
            Map.Entry<T, Object> entry = this.b.b(0);
            Object key = entry.getKey();
            entry.getValue();
            ((aU.e) key).c();
            throw null;
        }
        for (Map.Entry<T, Object> entry : this.b.c()) {
            Object key = entry.getKey();
            entry.getValue();
            ((aU.e) key).c();
            throw null;
        }
        // The clone copies d, while its c stays false because it was freshly constructed.
        clone.d = this.d;
        return clone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RT)) {
            return false;
        }
        // The flags c and d play no part in equality; two instances with equal maps are equal.
        return this.b.equals(((RT) o).b);
    }

    @Override
    public final int hashCode() {
        ZU<T, Object> map = this.b;
        int size = map.b();
        int hash = 0;
        // Each indexed entry adds valueHash XOR keyHash, with null counting as 0. For example, key
        // hash 5 and value hash 3 add 6.
        for (int index = 0; index < size; index++) {
            hV entry = map.b.get(index);
            Comparable key = entry.a;
            int keyHash = key == null ? 0 : key.hashCode();
            Object value = entry.b;
            hash += (value == null ? 0 : value.hashCode()) ^ keyHash;
        }
        // Entries held in map.c contribute through that collection's own hashCode, and only when
        // it is non-empty.
        if (map.c.size() > 0) {
            return hash + map.c.hashCode();
        }
        return hash;
    }
}
