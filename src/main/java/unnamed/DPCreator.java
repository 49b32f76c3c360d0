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
        int end = Uo.b(parcel);
        Version[] versionArr = null;
        // Reads headers until the position reaches end; ids other than 1 and 2 go to Uo.j.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            switch (0xffff & header) {
                case 1:
                    bundle = Uo.a(parcel, header);
                    break;
                case 2:
                    versionArr = Uo.b(parcel, header, Version.CREATOR);
                    break;
                default:
                    Uo.j(parcel, header);
                    break;
            }
        }
        Uo.d(parcel, end);
        return new DP(bundle, versionArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DP[i];
    }
}
