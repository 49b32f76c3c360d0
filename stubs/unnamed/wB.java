package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Facebook SDK's CREATOR of OpenGraphShareContent (obfuscated wB, as it calls
 * it).
 */
public final class wB implements Parcelable.Creator<OpenGraphShareContent> {

    @Override
    public OpenGraphShareContent createFromParcel(Parcel in) {
        return new OpenGraphShareContent(in);
    }

    @Override
    public OpenGraphShareContent[] newArray(int size) {
        return new OpenGraphShareContent[size];
    }
}
