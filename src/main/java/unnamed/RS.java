/*
 * Looks up a string value in a two-level table, first by a namespace and then by a key that can
 * carry a prefix.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class RS {
    public final Map<String, Map<String, String>> a;

    public RS(Map<String, Map<String, String>> table) {
        this.a = table;
    }

    public final String a(Uri globalId, String packageName, String tag, String key) {
        String namespace;
        // The Uri takes priority over the package name; when both are null there is no namespace
        // and the lookup returns null.
        if (globalId != null) {
            namespace = globalId.toString();
        } else if (packageName != null) {
            namespace = packageName;
        } else {
            return null;
        }
        Map<String, String> values = this.a.get(namespace);
        if (values == null) {
            return null;
        }
        String valueOf = String.valueOf(key);
        // With tag "pre" and key "x" the inner key is "prex"; an empty key gives "pre" alone, and
        // with no tag the raw key is used.
        return values.get(tag != null ? valueOf.length() != 0 ? tag.concat(valueOf) : new String(tag) : key);
    }
}
