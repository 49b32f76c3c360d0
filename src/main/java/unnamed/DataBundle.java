/*
 * Wraps an android Bundle as a safe-parcelable value with typed getters and iteration over its
 * keys through BundleKeyIterator. When written to a parcel, a copy of the bundle is stored under
 * field id 2 between an object header and its finish call. BundleParcelCreator, set in the static
 * block, is the CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class DataBundle extends AbstractSafeParcelable implements Iterable<String> {

    public static final Parcelable.Creator<DataBundle> CREATOR;
    public final Bundle bundle;

    public DataBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object getValue(String str) {
        return this.bundle.get(str);
    }

    public final Long getLong(String str) {
        // Bundle.getLong returns 0 for a missing key, so this boxed result is never null.
        // getDouble behaves the same way with 0.0.
        return this.bundle.getLong(str);
    }

    public final Double getDouble(String str) {
        return this.bundle.getDouble(str);
    }

    public final String getString(String str) {
        // Unlike the numeric getters, this returns null when the key is absent.
        return this.bundle.getString(str);
    }

    public final Bundle toBundle() {
        // Callers get a new Bundle, so adding or removing keys on it does not change the wrapped
        // bundle.
        return new Bundle(this.bundle);
    }

    @Override // java.lang.Iterable
    public final Iterator<String> iterator() {
        return new BundleKeyIterator(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The copy from toBundle is what gets written, under field id 2.
        SafeParcelWriter.writeBundle(parcel, 2, toBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public static Bundle unwrap(DataBundle dataBundle) {
        // Returns the wrapped bundle itself, not a copy, so changes through it are seen by this
        // DataBundle.
        return dataBundle.bundle;
    }

    static {
        BundleParcelCreator creator;
        creator = new BundleParcelCreator();
        CREATOR = creator;
    }
}
