package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds oJ through its Parcel constructor. newArray only allocates null slots.
 */
public final class nJ implements Parcelable.Creator<oJ> {

    @Override
    public oJ createFromParcel(Parcel in) {
        return new oJ(in);
    }

    @Override
    public oJ[] newArray(int size) {
        return new oJ[size];
    }
}
