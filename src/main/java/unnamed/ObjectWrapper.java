/*
 * Wraps a value in a binder object and recovers it: unwrap returns the value directly when given a
 * local ObjectWrapper, and otherwise reads it by reflection from the single non-synthetic field of
 * the object's binder.
 */
package unnamed;

import android.os.IBinder;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends DQ.a {
    public final T value;

    public ObjectWrapper(T t) {
        this.value = t;
    }

    public static <T> T unwrap(DQ dq) {
        if (dq instanceof ObjectWrapper) {
            return (T) ((ObjectWrapper) dq).value;
        }
        IBinder asBinder = dq.asBinder();
        Field[] declaredFields = asBinder.getClass().getDeclaredFields();
        Field field = null;
        int count = 0;
        for (Field candidate : declaredFields) {
            if (!candidate.isSynthetic()) {
                count++;
                field = candidate;
            }
        }
        switch (count) {
            case 1:
                // A field that already reports itself accessible makes unwrap throw instead of
                // reading it.
                if (field.isAccessible()) {
                    throw new IllegalArgumentException("IObjectWrapper declared field not private!");
                }
                field.setAccessible(true);
                try {
                    return (T) field.get(asBinder);
                } catch (NullPointerException e) {
                    throw new IllegalArgumentException("Binder object is null.", e);
                } catch (IllegalAccessException e2) {
                    throw new IllegalArgumentException("Could not access the field in remoteBinder.", e2);
                }
            // Zero or more than one non-synthetic field fails, since the field holding the value
            // cannot be picked.
            default:
                throw new IllegalArgumentException(new StringBuilder(64).append("Unexpected number of IObjectWrapper declared fields: ").append(declaredFields.length).toString());
        }
    }
}
