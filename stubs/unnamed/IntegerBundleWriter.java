package unnamed;

import android.os.Bundle;

/**
 * Stands in for the Facebook SDK's BundleJSONConverter setter for Integer values.
 */
public final class IntegerBundleWriter implements BundleConverter.BundleValueWriter {

    @Override
    public void write(Bundle bundle, String key, Object value) {
        bundle.putInt(key, (Integer) value);
    }
}
