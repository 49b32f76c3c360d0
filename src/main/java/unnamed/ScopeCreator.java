/*
 * Rebuilds a Scope from a safe-parcel. It reads field headers until the object's end, takes field
 * 1 as the version and field 2 as the scope string, and skips any other field. Fields that are
 * absent leave version 0 and a null string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns where this object's data ends. Fields are read until that position.
        int containerSize = SafeParcelReader.validateObjectHeader(parcel);
        String scopeString = null;
        int scopeVersion = 0;
        while (parcel.dataPosition() < containerSize) {
            int fieldId = parcel.readInt();
            // The low 16 bits of the header hold the field ID; the whole header is passed on to
            // the readers.
            switch (0xFFFF & fieldId) {
                case 1:
                    scopeVersion = SafeParcelReader.readInt(parcel, fieldId);
                    break;
                case 2:
                    scopeString = SafeParcelReader.createString(parcel, fieldId);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldId);
                    break;
            }
        }
        // Checks the read position against the object's end before building the result.
        SafeParcelReader.ensureAtEnd(parcel, containerSize);
        return new Scope(scopeVersion, scopeString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
