package unnamed;

import android.os.Parcel;
import androidx.versionedparcelable.ParcelImpl;

/** androidx's ParcelImpl, whose Parcel constructor is protected, opened to ParcelableImplCreator. */
public class ParcelableImpl extends ParcelImpl {
    public ParcelableImpl(Parcel parcel) {
        super(parcel);
    }
}
