/*
 * Bundle writer for doubles; the value must be a non-null Double, or the cast or unboxing throws.
 */
package unnamed;

import android.os.Bundle;

public final class DoubleBundleSetter implements BundleConverter.BundleValueWriter {

    @Override
    public void write(Bundle bundle, String key, Object value) {
        bundle.putDouble(key, (Double) value);
    }

}
