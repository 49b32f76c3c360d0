package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Facebook SDK's CREATOR of ShareableItemParcel.
 */
public final class ParcelableCreator implements Parcelable.Creator<ShareableItemParcel> {

    @Override
    public ShareableItemParcel createFromParcel(Parcel in) {
        return new ShareableItemParcel(in);
    }

    @Override
    public ShareableItemParcel[] newArray(int size) {
        return new ShareableItemParcel[size];
    }
}
