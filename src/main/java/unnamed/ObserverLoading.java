/*
 * Turns each SignUpState into the sign-up screen's look. Loading shows the progress bar and
 * disables the create-account button, and every other state reverses both. Success replaces the
 * activity with the e-mail confirmation screen, and Error shows the state's message in a dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import mix.mixupload.presentation.login.ConfirmMailActivity;

/** Shows the registration's progress; a new account goes on to the e-mail confirmation. */
public final class ObserverLoading implements Observer<SignUpState> {

    public final SignUpFragment fragment;

    public ObserverLoading(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SignUpState state) {
        boolean loading = state instanceof SignUpState.Loading;
        fragment.findViewCached(ViewIds.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
        fragment.findViewCached(ViewIds.createAccountButton).setEnabled(!loading);
        if (state instanceof SignUpState.Success) {
            FragmentActivity activity = fragment.requireActivity();
            activity.startActivity(ConfirmMailActivity.createIntent(activity));
            // Finishing the activity keeps Back from returning to the finished sign-up form.
            activity.finish();
        } else if (state instanceof SignUpState.Error) {
            // The OK button has no listener, so it only dismisses the dialog, and the form stays
            // as typed.
            new AlertDialog.Builder(fragment.requireContext())
                    .setMessage(((SignUpState.Error) state).getMessage())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
