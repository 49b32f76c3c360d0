/*
 * Rebuilds a GoogleAccountRequest from a parcel that holds an object header followed by id-tagged
 * fields. Fields are read in whatever order they appear until the parcel position reaches the end
 * offset taken from the header. Field 1 is the version, 2 the Account, 3 the code and 4 the
 * GoogleSignInAccount. Unknown ids are skipped, and the final position is checked before the
 * object is built.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        // The returned value is used as the parcel position where this object's fields stop, so it
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        GoogleSignInAccount googleSignInAccount = null;
        Account account = null;
        // A field that never appears in the parcel keeps its default here: 0 for the ints and null
        // for the two accounts.
        int code = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Skipping moves past an unrecognised field's payload, so the fields after it
                    // are still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This runs after the loop and checks that reading stopped exactly at the end offset from
        // the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleAccountRequest(version, account, code, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleAccountRequest[i];
    }
}
