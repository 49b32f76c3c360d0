/*
 * Parcelable creator that rebuilds GoogleSignInOptions from a field-tagged parcel. It reads the
 * object header to find where the object ends, then loops over tagged fields, decoding each known
 * field number into a local and skipping the rest. Fields absent from the parcel keep the defaults
 * set before the loop: null for objects, 0 and false for primitives. Once the end is checked, all
 * values go to the GoogleSignInOptions constructor in its argument order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object; the loop must not read beyond it.
        int end = Assertions.validateObjectHeader(parcel);
        ArrayList<ResultData> extensions = null;
        ArrayList<Scope> scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        int versionCode = 0;
        boolean idTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        boolean forceCodeForRefreshToken = false;
        // Fields may arrive in any order and any may be missing, since each header names its own
        // field.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header hold the field number; the helpers read the rest
            // of the header themselves. A header of 0x00040005, for example, is field 5,
            // serverAuthCodeRequested.
            switch (0xFFFF & header) {
                default: {
                    // Unknown field numbers are skipped rather than rejected, so a parcel with
                    // extra fields still decodes.
                    Assertions.skipUnknownField(parcel, header);
                    break;
                }
                case 9: {
                    extensions = Assertions.createTypedList(parcel, header, ResultData.CREATOR);
                    break;
                }
                case 8: {
                    hostedDomain = Assertions.createString(parcel, header);
                    break;
                }
                case 7: {
                    serverClientId = Assertions.createString(parcel, header);
                    break;
                }
                case 6: {
                    forceCodeForRefreshToken = Assertions.readBoolean(parcel, header);
                    break;
                }
                case 5: {
                    serverAuthCodeRequested = Assertions.readBoolean(parcel, header);
                    break;
                }
                case 4: {
                    idTokenRequested = Assertions.readBoolean(parcel, header);
                    break;
                }
                case 3: {
                    account = Assertions.createParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 2: {
                    scopes = Assertions.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                }
                case 1: {
                    versionCode = Assertions.readInt(parcel, header);
                }
            }
        }
        // Checks that reading stopped exactly at end, so a field that overran the object is caught
        // here instead of corrupting later reads.
        Assertions.ensureAtEnd(parcel, end);
        return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.a(extensions));
    }

    @Override
    public final Object[] newArray(int n) {
        // Typed array needed by Parcel when reading arrays of this type.
        return new GoogleSignInOptions[n];
    }
}
