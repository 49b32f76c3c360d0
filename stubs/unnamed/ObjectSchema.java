package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the Realm stand-in (see io.realm.Realm in stubs/): one class of a database and its
 * fields, Realm's RealmObjectSchema under the name the app calls.
 */
public class ObjectSchema {

    public final String className;
    public final Map<String, Field> fields = new LinkedHashMap<>();

    public ObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Only REQUIRED counts here, making a boxed field non-nullable; INDEXED and PRIMARY_KEY are
     * ignored, unlike Realm, which adds a search index or a primary key for them.
     */
    public ObjectSchema addField(String name, Class<?> type, PropertyAttribute... attributes) {
        List<PropertyAttribute> list = Arrays.asList(attributes);
        boolean primitive = type.isPrimitive();
        addTo(new Field(name, type, null, !primitive && !list.contains(PropertyAttribute.REQUIRED)));
        return this;
    }

    public ObjectSchema addListField(String name, ObjectSchema elementSchema) {
        addTo(new Field(name, List.class, elementSchema.className, false));
        return this;
    }

    public ObjectSchema setNullable(String name, boolean nullable) {
        Field field = fields.get(name);
        if (field == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + name);
        }
        field.nullable = nullable;
        return this;
    }

    private void addTo(Field field) {
        if (fields.containsKey(field.name)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + field.name);
        }
        fields.put(field.name, field);
    }

    public static final class Field {
        public final String name;
        public final Class<?> type;
        public final String elementClassName;
        public boolean nullable;

        Field(String name, Class<?> type, String elementClassName, boolean nullable) {
            this.name = name;
            this.type = type;
            this.elementClassName = elementClassName;
            this.nullable = nullable;
        }
    }
}
