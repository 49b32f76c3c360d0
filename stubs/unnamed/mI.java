package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for ExoPlayer's CREATOR of nI: rebuilds it through its Parcel constructor.
 */
public final class mI implements Parcelable.Creator<nI> {

    @Override
    public nI createFromParcel(Parcel in) {
        return new nI(in);
    }

    @Override
    public nI[] newArray(int size) {
        return new nI[size];
    }
}
