package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' Parcelable.Creator of Version: reads the fields that Version.writeToParcel writes. */
public final class ResultParcelCreator implements Parcelable.Creator<Version> {
    @Override
    public Version createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int versionCode = 0;
        long version = -1L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    version = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Version(name, versionCode, version);
    }

    @Override
    public Version[] newArray(int size) {
        return new Version[size];
    }
}
