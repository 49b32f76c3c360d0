package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the schemas of all model classes of a Realm.
 */
public class OsSchemaInfo {

    private final Map<String, OsObjectSchemaInfo> schemas = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemas) {
        for (OsObjectSchemaInfo schema : objectSchemas) {
            schemas.put(schema.getClassName(), schema);
        }
    }

    /** The schema of className. */
    public OsObjectSchemaInfo a(String className) {
        OsObjectSchemaInfo schema = schemas.get(className);
        if (schema == null) {
            throw new IllegalArgumentException("Class '" + className + "' doesn't exist in the schema");
        }
        return schema;
    }

    Collection<OsObjectSchemaInfo> all() {
        return schemas.values();
    }
}
