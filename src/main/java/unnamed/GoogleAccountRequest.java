/*
 * Carries a version code, an Android account, an integer mode and a signed-in Google account
 * between processes as a safe parcelable. writeToParcel stores the four values under field ids 1
 * to 4 inside one object header, and CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleAccountRequest extends AbstractSafeParcelable {
    public final int versionCode;
    public final Account account;
    public final int mode;
    public final GoogleSignInAccount signInAccount;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header opened here has to be closed by finishObjectHeader after the last field. The
        // reader expects field ids 1 to 4 to stay fixed.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, mode);
        SafeParcelWriter.writeParcelable(parcel, 4, signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public GoogleAccountRequest(int versionCode, Account account, int mode, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.mode = mode;
        this.signInAccount = signInAccount;
    }

    public static final Parcelable.Creator<GoogleAccountRequest> CREATOR = new AccountCreator();
}
