package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Facebook SDK's CREATOR of UriShareContent.
 */
public final class UriShareContentCreator implements Parcelable.Creator<UriShareContent> {

    @Override
    public UriShareContent createFromParcel(Parcel in) {
        return new UriShareContent(in);
    }

    @Override
    public UriShareContent[] newArray(int size) {
        return new UriShareContent[size];
    }
}
