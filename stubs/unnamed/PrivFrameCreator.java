package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for ExoPlayer's CREATOR of PrivFrame2: rebuilds it through its Parcel constructor.
 */
public final class PrivFrameCreator implements Parcelable.Creator<PrivFrame2> {

    @Override
    public PrivFrame2 createFromParcel(Parcel in) {
        return new PrivFrame2(in);
    }

    @Override
    public PrivFrame2[] newArray(int size) {
        return new PrivFrame2[size];
    }
}
