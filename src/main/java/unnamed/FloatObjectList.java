/*
 * Adapts a managed list to Float elements: reads cast the stored element to Float, while writes
 * accept any Number, narrow it with floatValue and hand it to the native OsList calls.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

import java.util.Locale;

public final class FloatObjectList extends ManagedList {

    /** Instantiates a managed list containing `Float` objects */
    public FloatObjectList(BaseRealm realm, OsList osList, Class<?> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public Object get(int pos) {
        // Elements always come back as Float, whatever Number type was written.
        return (Float)list.a(pos);
    }

    @Override
    public void validate(Object value) {
        // Null passes validation and any non-Number is rejected, so an Integer 3 is accepted and
        // later stored as 3.0f.
        if (value == null) return;

        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                "java.lang.Number", value.getClass().getName()));
        }
    }

    @Override
    public void add(Object value) {
        OsList.nativeAddFloat(list.b, ((Number)value).floatValue());
    }

    @Override
    public void insert(int pos, Object value) {
        OsList.nativeInsertFloat(list.b, pos, ((Number)value).floatValue());
    }

    @Override
    public void set(int pos, Object value) {
        OsList.nativeSetFloat(list.b, pos, ((Number)value).floatValue());
    }
}
