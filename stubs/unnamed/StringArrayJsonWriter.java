package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the Facebook SDK's JSON setter for String[] values: they become a JSONArray.
 */
public final class StringArrayJsonWriter implements JsonMapConverter.JsonValueWriter {

    @Override
    public void write(JSONObject jsonObject, String key, Object value) throws JSONException {
        JSONArray array = new JSONArray();
        for (String item : (String[]) value) {
            array.put(item);
        }
        jsonObject.put(key, array);
    }
}
