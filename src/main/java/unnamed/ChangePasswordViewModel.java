/*
 * Validates the three fields of a change-password form and publishes the result through the state
 * LiveData. When any field fails, it posts a ChangePasswordState.Error that names each failing
 * field. When all pass, it hands the old and new passwords to changePasswordInternal. It also
 * stores the screen key in preferences on a fresh start, navigates to password recovery through
 * the inherited navigation LiveData, and resets the state to Cleared.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import mix.mixupload.R;
import androidx.lifecycle.MutableLiveData;

public final class ChangePasswordViewModel extends TrackViewModel3 {
    public final MutableLiveData<ChangePasswordState> state;
    public final PasswordValidator validator;

    public ChangePasswordViewModel(Application application) {
        super(application);
        this.state = new MutableLiveData<>();
        this.validator = new PasswordValidator();
    }

    public final void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        // The old password only goes through the validator; it is never compared with the other
        // two fields.
        String oldPasswordError = this.validator.isValid(oldPassword) ? null : getApplication().getString(R.string.password_invalid_length);
        String newPasswordError = null;
        String confirmPasswordError = null;
        // The confirmation is compared only when the new password is valid. For example, new "ab"
        // rejected with confirm "xyz" sets only newPasswordError and leaves confirmPasswordError
        // null.
        if (this.validator.isValid(newPassword)) {
            if (!Intrinsics.areEqual(newPassword, confirmPassword)) {
                confirmPasswordError = getApplication().getString(R.string.passwords_mismatch_message);
            }
        } else {
            newPasswordError = getApplication().getString(R.string.password_invalid_length);
        }
        // One failing field is enough to publish Error, with null in the slots of valid fields;
        // the change request runs only when all three errors are null.
        if (oldPasswordError != null || newPasswordError != null || confirmPasswordError != null) {
            this.state.setValue(new ChangePasswordState.Error(oldPasswordError, newPasswordError, confirmPasswordError));
        } else {
            ChangePasswordCoroutineKt.changePasswordInternal(this, oldPassword, newPassword);
        }
    }

    public final void trackScreen(Bundle currentState) {
        // A null bundle marks a fresh creation, so a restore after recreation does not write the
        // screen key again.
        if (currentState == null) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "MY_PROFILE_PASSWORD_SCREEN_KEY");
        }
    }

    public final GenderRepository getNavigator() {
        return ServiceLocator.getGenderRepository();
    }

    public final void openRecoverPassword() {
        // The same key is registered with AppConfig and then used as the navigation target.
        AppConfig.addScreen("MY_PROFILE_RECOVER_PASSWORD_SCREEN_KEY");
        getNavigation().setValue(new MainNavigationParams("MY_PROFILE_RECOVER_PASSWORD_SCREEN_KEY", false, false, 0, 0, null, 62));
    }

    public final void clearErrors() {
        this.state.setValue(ChangePasswordState.Cleared.INSTANCE);
    }

    public final MutableLiveData<ChangePasswordState> getState() {
        return this.state;
    }
}
