package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the Facebook SDK's JSON setter for String values.
 */
public final class StringJsonWriter implements JsonMapConverter.JsonValueWriter {

    @Override
    public void write(JSONObject jsonObject, String key, Object value) throws JSONException {
        jsonObject.put(key, value);
    }
}
