package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Facebook SDK's ShareContent, the base of the share contents. Its subclasses
 * write and read all their fields themselves, so the base reads nothing from the parcel.
 */
public abstract class ShareContent<P extends ShareContent, E> implements Parcelable {

    public ShareContent(Parcel in) {
    }
}
