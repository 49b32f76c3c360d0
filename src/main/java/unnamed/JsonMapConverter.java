/*
 * Builds a JSONObject from a ValueContainer's values map, handing each value to the writer
 * registered for its exact class. String, String[] and JSONArray are the only types registered
 * here.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapConverter {
    public static final Map<Class<?>, JsonValueWriter> converters = new HashMap<>();

    static {
        converters.put(String.class, new StringJsonWriter());
        converters.put(String[].class, new StringArrayJsonWriter());
        converters.put(JSONArray.class, new JsonArrayJsonWriter());
    }

    public interface JsonValueWriter {
        void write(
            final JSONObject jsonObject,
            final String key,
            final Object value)
            throws JSONException;
    }

    public static JSONObject toJson(final ValueContainer map) throws JSONException {
        // A null container yields null instead of an empty object, and null values inside it are
        // skipped.
        if (map == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();

        for (final String key : map.values.keySet()) {
            Object value = map.values.get(key);
            if (value == null) {
                continue;
            }

            if (converters.containsKey(value.getClass())) {
                converters.get(value.getClass()).write(jsonObject, key, value);
            } else {
                // A value of any other class, for example an Integer, stops the conversion with
                // this exception.
                throw new IllegalArgumentException(
                    "Unsupported type: " + value.getClass());
            }
        }

        return jsonObject;
    }
}
