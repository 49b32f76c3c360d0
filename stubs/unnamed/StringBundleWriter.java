package unnamed;

import android.os.Bundle;

/**
 * Stands in for the Facebook SDK's BundleJSONConverter setter for String values.
 */
public final class StringBundleWriter implements BundleConverter.BundleValueWriter {

    @Override
    public void write(Bundle bundle, String key, Object value) {
        bundle.putString(key, (String) value);
    }
}
