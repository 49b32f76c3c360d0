/*
 * Converts a JSONObject into an Android Bundle key by key. For each value it looks up a writer by
 * the value's exact class in the static converters table, and it recurses for nested objects. The
 * table as filled here covers Boolean, Integer, Long, Double, String, String[] and JSONArray.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleConverter {
    /**
     * Keyed by exact runtime class, so a subclass or an unlisted type such as Float finds no
     * entry.
     */
    public static final Map<Class<?>, BundleValueWriter> converters = new HashMap<>();

    static {
        converters.put(Boolean.class, new BooleanBundleWriter());
        converters.put(Integer.class, new IntegerBundleWriter());
        converters.put(Long.class, new LongBundleWriter());
        converters.put(Double.class, new DoubleBundleSetter());
        converters.put(String.class, new StringBundleWriter());
        converters.put(String[].class, new StringArrayBundleWriter());
        converters.put(JSONArray.class, new JsonArrayBundleWriter());
    }

    public interface BundleValueWriter {
        void write(final Bundle bundle, final String key, final Object value)
                throws JSONException;
    }

    public static Bundle toBundle(final JSONObject jsonObject) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);

            // Keys whose value is null or JSONObject.NULL are left out of the Bundle rather than
            // stored.
            if (value != null && value != JSONObject.NULL) {
                if (value instanceof JSONObject) {
                    bundle.putBundle(key, toBundle((JSONObject) value));
                } else if (converters.containsKey(value.getClass())) {
                    converters.get(value.getClass()).write(bundle, key, value);
                }
                else {
                    // Any other type aborts the whole conversion, and the partly filled Bundle is
                    // never returned.
                    throw new IllegalArgumentException(
                        "Unsupported type: " + value.getClass());
                }
            }
        }

        return bundle;
    }
}
