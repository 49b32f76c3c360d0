package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play services SafeParcelable that DPCreator rebuilds: a bundle and a list of
 * versions, written under the field ids DPCreator reads.
 */
public final class DP extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new DPCreator();

    public final Bundle bundle;
    public final Version[] versions;

    public DP(Bundle bundle, Version[] versions) {
        this.bundle = bundle;
        this.versions = versions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, bundle, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, versions, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
