package io.realm.internal;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the Realm stand-in (see io.realm.Realm): hands out the "native pointers" that the
 * callers pass to the static native* methods, and finds the object behind each one.
 */
final class NativeObjects {

    private static final AtomicLong next = new AtomicLong(1);
    private static final Map<Long, Object> kept = new ConcurrentHashMap<>();
    private static final Map<Long, WeakReference<Object>> weak = new ConcurrentHashMap<>();

    private NativeObjects() {
    }

    static long add(Object object) {
        long ptr = next.getAndIncrement();
        kept.put(ptr, object);
        return ptr;
    }

    /** For short-lived holders such as OsList: the pointer lives as long as its holder. */
    static long addWeak(Object object) {
        long ptr = next.getAndIncrement();
        weak.values().removeIf(ref -> ref.get() == null);
        weak.put(ptr, new WeakReference<>(object));
        return ptr;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long ptr) {
        Object object = kept.get(ptr);
        if (object == null) {
            WeakReference<Object> ref = weak.get(ptr);
            object = ref == null ? null : ref.get();
        }
        if (object == null) {
            throw new IllegalStateException("Invalid native pointer: " + ptr);
        }
        return (T) object;
    }
}
