package unnamed;

import android.os.Bundle;

/**
 * Stands in for the Facebook SDK's BundleJSONConverter setter for Long values.
 */
public final class LongBundleWriter implements BundleConverter.BundleValueWriter {

    @Override
    public void write(Bundle bundle, String key, Object value) {
        bundle.putLong(key, (Long) value);
    }
}
