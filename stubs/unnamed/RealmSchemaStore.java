package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the Realm stand-in (see io.realm.Realm in stubs/): the classes of a database, Realm's
 * RealmSchema under the name the app calls.
 */
public class RealmSchemaStore {

    public final Map<String, ObjectSchema> schemas = new LinkedHashMap<>();

    public ObjectSchema createSchema(String className) {
        if (schemas.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        ObjectSchema schema = new ObjectSchema(className);
        schemas.put(className, schema);
        return schema;
    }

    public ObjectSchema findSchema(String className) {
        return schemas.get(className);
    }
}
