/*
 * Parcelable creator that rebuilds a ConnectionResult from a field-tagged parcel. It finds the
 * object's end from the header, reads tagged fields in any order until that end, keeps defaults
 * for fields that are absent, then checks the end and builds the result from the four values.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class PendingStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops; the loop stays before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps this default: null for the message and intent, 0
        // for the codes.
        String message = null;
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field number sits in the low 16 bits of the header; e.g. a header whose low bits
            // are 2 sets statusCode.
            switch (0xFFFF & header) {
                default: {
                    // Unknown fields are skipped, so parcels carrying more fields than this reader
                    // knows still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 4: {
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 2: {
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                }
            }
        }
        // Throws if reading did not stop exactly at end, which catches a field that overran the
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the ConnectionResult constructor: version, status code,
        // intent, then message.
        return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int n) {
        // Typed array needed by Parcel when reading arrays of ConnectionResult.
        return new ConnectionResult[n];
    }
}
