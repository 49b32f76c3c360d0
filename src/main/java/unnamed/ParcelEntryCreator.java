/*
 * Rebuilds ParcelEntry objects from a Parcel and allocates ParcelEntry arrays of the requested
 * size for Android unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelEntryCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ParcelEntry(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelEntry[size];
    }
}
