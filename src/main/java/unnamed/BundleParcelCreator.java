/*
 * Rebuilds a DataBundle from a parcel: fields are read up to the end offset returned by the header
 * check, field 2 becomes the bundle and every other field is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits; a repeated field 2 overwrites the earlier
            // one, and a missing one leaves the bundle null.
            if ((0xffff & header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataBundle(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataBundle[size];
    }
}
