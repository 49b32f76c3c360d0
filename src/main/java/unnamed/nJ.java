package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TrackGroup through its Parcel constructor. newArray only allocates null slots.
 */
public final class nJ implements Parcelable.Creator<TrackGroup> {

    @Override
    public TrackGroup createFromParcel(Parcel in) {
        return new TrackGroup(in);
    }

    @Override
    public TrackGroup[] newArray(int size) {
        return new TrackGroup[size];
    }
}
