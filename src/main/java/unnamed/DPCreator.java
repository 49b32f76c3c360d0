package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a DP from a parcel of tagged fields. An absent field stays null, and a repeated id
 * keeps the last value read.
 */
public final class DPCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Version[] versionArr = null;
        // Reads headers until the position reaches end; ids other than 1 and 2 are skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            switch (0xffff & header) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    versionArr = SafeParcelReader.createTypedArray(parcel, header, Version.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DP(bundle, versionArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DP[i];
    }
}
