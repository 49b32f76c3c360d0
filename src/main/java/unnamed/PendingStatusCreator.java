package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Assertions.validateObjectHeader(parcel);
        String message = null;
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    Assertions.skipUnknownField(parcel, header);
                    break;
                }
                case 4: {
                    message = Assertions.createString(parcel, header);
                    break;
                }
                case 3: {
                    pendingIntent = Assertions.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 2: {
                    statusCode = Assertions.readInt(parcel, header);
                    break;
                }
                case 1: {
                    versionCode = Assertions.readInt(parcel, header);
                }
            }
        }
        Assertions.ensureAtEnd(parcel, end);
        return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ConnectionResult[n];
    }
}
