package unnamed;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stands in for the Facebook SDK's BundleJSONConverter setter for JSONArray values: an array of
 * strings becomes a String[]; any other element type is refused.
 */
public final class JsonArrayBundleWriter implements BundleConverter.BundleValueWriter {

    @Override
    public void write(Bundle bundle, String key, Object value) throws JSONException {
        JSONArray array = (JSONArray) value;
        String[] strings = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            Object item = array.get(i);
            if (!(item instanceof String)) {
                throw new IllegalArgumentException("Unexpected type in an array: " + item.getClass());
            }
            strings[i] = (String) item;
        }
        bundle.putStringArray(key, strings);
    }
}
