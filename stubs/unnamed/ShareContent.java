package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Facebook SDK's ShareContent, the base of the share contents. Its subclasses
 * write and read all their fields themselves, so the base writes and reads nothing in the parcel.
 */
public abstract class ShareContent<P extends ShareContent, E> implements Parcelable {

    public ShareContent(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
