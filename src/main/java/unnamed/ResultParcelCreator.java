/*
 * Rebuilds a Version from a parcel in the SafeParcel layout. The object header gives the end
 * position, and then each field header is read in a loop. The low 16 bits of a field header are
 * its id: 1 is a string, 2 an int and 3 a long. Unknown ids are skipped so newer writers stay
 * readable. Absent fields keep the defaults null, 0 and -1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // Despite its name, this holds the parcel position where the object's data ends.
        int ratingMin = SafeParcelReader.validateObjectHeader(source);
        String name = null;
        int lineIndex = 0;
        long timeIndex = -1L;
        while (source.dataPosition() < ratingMin) {
            int readInt = source.readInt();
            // For example, a header of 0x00040002 yields field id 2.
            int readInt2 = readInt & 0xffff;
            if (readInt2 == 1) {
                name = SafeParcelReader.createString(source, readInt);
            } else if (readInt2 == 2) {
                lineIndex = SafeParcelReader.readInt(source, readInt);
            } else if (readInt2 != 3) {
                SafeParcelReader.skipUnknownField(source, readInt);
            } else {
                timeIndex = SafeParcelReader.readLong(source, readInt);
            }
        }
        // Checks that reading stopped exactly at the recorded end position.
        SafeParcelReader.ensureAtEnd(source, ratingMin);
        return new Version(name, lineIndex, timeIndex);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Version[i];
    }
}
