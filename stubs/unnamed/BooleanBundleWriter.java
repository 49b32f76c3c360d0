package unnamed;

import android.os.Bundle;

/**
 * Stands in for the Facebook SDK's BundleJSONConverter setter for Boolean values.
 */
public final class BooleanBundleWriter implements BundleConverter.BundleValueWriter {

    @Override
    public void write(Bundle bundle, String key, Object value) {
        bundle.putBoolean(key, (Boolean) value);
    }
}
