package unnamed;

import org.json.JSONObject;

/**
 * Stands in for the Facebook SDK's GraphResponse (obfuscated Uv, as the callers name it): c is
 * the JSON body of a reply, d the error, null when the request succeeded.
 */
public final class Uv {
    public final JSONObject c;
    public final Object d;

    public Uv(JSONObject c, Object d) {
        this.c = c;
        this.d = d;
    }
}
