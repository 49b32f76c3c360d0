package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns where this object's data ends. Fields are read until that position.
        int containerSize = Assertions.readHeader(parcel);
        String scopeString = null;
        int scopeVersion = 0;
        while (parcel.dataPosition() < containerSize) {
            int fieldId = parcel.readInt();
            // The low 16 bits hold the field id. Unknown ids are skipped, so extra fields do not
            // break reading.
            switch (0xFFFF & fieldId) {
                case 1:
                    scopeVersion = Assertions.readInt(parcel, fieldId);
                    break;
                case 2:
                    scopeString = Assertions.readString(parcel, fieldId);
                    break;
                default:
                    Assertions.skipField(parcel, fieldId);
                    break;
            }
        }
        Assertions.ensureAtEnd(parcel, containerSize);
        // A missing field leaves version 0 or a null string.
        return new Scope(scopeVersion, scopeString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
