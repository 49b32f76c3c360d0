package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the schema of one model class, its properties
 * in column order.
 */
public class OsObjectSchemaInfo {

    private final Data data;

    public OsObjectSchemaInfo(long nativePtr) {
        this.data = NativeObjects.get(nativePtr);
    }

    public static long nativeCreateRealmObjectSchema(String className) {
        Data data = new Data(className);
        data.ptr = NativeObjects.add(data);
        return data.ptr;
    }

    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        Data data = NativeObjects.get(nativePtr);
        // Only persisted properties are stored and computedProperties is ignored, while Realm adds
        // the computed ones to the class schema too.
        for (long property : persistedProperties) {
            data.properties.add(NativeObjects.<Property>get(property));
        }
    }

    /** The native pointer of info. */
    public static long a(OsObjectSchemaInfo info) {
        return info.data.ptr;
    }

    /** The highest column index of the class. */
    public long a() {
        return data.properties.size() - 1;
    }

    public String getClassName() {
        return data.className;
    }

    List<Property> properties() {
        return Collections.unmodifiableList(data.properties);
    }

    long columnIndex(String columnName) {
        for (int i = 0; i < data.properties.size(); i++) {
            if (data.properties.get(i).name.equals(columnName)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Property '" + columnName + "' not found in class '" + data.className + "'");
    }

    private static final class Data {
        final String className;
        final List<Property> properties = new ArrayList<>();
        long ptr;

        Data(String className) {
            this.className = className;
        }
    }

    /** Builds a class schema property by property. */
    public static final class a {
        private final long ptr;
        private final List<Long> properties;

        public a(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.ptr = nativeCreateRealmObjectSchema(className);
            this.properties = new ArrayList<>(persistedPropertyCapacity);
        }

        public a a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.add(NativeObjects.add(new Property(name, type, isPrimaryKey, isIndexed, isRequired, null)));
            return this;
        }

        /** A list of links to objects of linkedClassName. */
        public a a(String name, RealmFieldType type, String linkedClassName) {
            properties.add(NativeObjects.add(new Property(name, type, false, false, false, linkedClassName)));
            return this;
        }

        public OsObjectSchemaInfo a() {
            long[] persisted = new long[properties.size()];
            for (int i = 0; i < persisted.length; i++) {
                persisted[i] = properties.get(i);
            }
            nativeAddProperties(ptr, persisted, new long[0]);
            return new OsObjectSchemaInfo(ptr);
        }
    }
}
