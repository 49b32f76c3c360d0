/*
 * Maps each ChangePasswordState to the change-password screen. It handles two families:
 * ChangePasswordState's Error and Cleared carry the local field checks, and PasswordChangeState's
 * Loading, Success and Error carry the server request.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import mix.mixupload.R;

/**
 * Shows the change-password state: field errors of the local checks, progress while the request
 * runs, then the result (on success the screen is left).
 */
public final class PasswordStateObserver implements Observer<ChangePasswordState> {
    public final MyProfilePasswordFragment fragment;

    public PasswordStateObserver(MyProfilePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ChangePasswordState state) {
        View progressBar = fragment.findViewCached(ViewIds.progressBar);
        // The bar is toggled only when the view is found, and every state but Loading hides it.
        if (progressBar != null) {
            progressBar.setVisibility(state instanceof PasswordChangeState.Loading ? View.VISIBLE : View.GONE);
        }
        if (state instanceof ChangePasswordState.Error) {
            ChangePasswordState.Error error = (ChangePasswordState.Error) state;
            // A null entry clears that field's message. With only newPasswordError set, one
            // message shows and the other two fields go blank.
            showErrors(error.oldPasswordError, error.newPasswordError, error.confirmPasswordError);
        } else if (state instanceof ChangePasswordState.Cleared) {
            showErrors(null, null, null);
        } else if (state instanceof PasswordChangeState.Success) {
            Toast.makeText(fragment.requireContext(), R.string.password_changed_message, Toast.LENGTH_SHORT).show();
            // The toast is shown before leaving, while requireContext still has a context.
            fragment.navigateBack();
        } else if (state instanceof PasswordChangeState.Error) {
            String message = ((PasswordChangeState.Error) state).error;
            // A server error without a message falls back to the generic text.
            Toast.makeText(fragment.requireContext(), message != null ? message : fragment.getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every call writes all three layouts, so a field that passes no longer keeps an error from an
     * earlier check.
     */
    private void showErrors(String oldPasswordError, String newPasswordError, String confirmPasswordError) {
        ((TextInputLayout) fragment.findViewCached(ViewIds.currentPasswordTextInputLayout)).setError(oldPasswordError);
        ((TextInputLayout) fragment.findViewCached(ViewIds.newPasswordInputLayout)).setError(newPasswordError);
        ((TextInputLayout) fragment.findViewCached(ViewIds.passwordRepeatInputLayout)).setError(confirmPasswordError);
    }
}
