/*
 * Parcelable creator that rebuilds a TrackInfo from a Parcel and allocates TrackInfo arrays of the
 * requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new TrackInfo(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new TrackInfo[i];
    }
}
