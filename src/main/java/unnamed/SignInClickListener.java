/*
 * One listener serves the three sign-in buttons; it picks its action by the index it was built
 * with and sends it to the fragment's SignInViewModel.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/** The sign-in screen's buttons: 0 back, 1 recover the password, 2 sign in. */
public final class SignInClickListener implements View.OnClickListener {

    public final int index;
    public final SignInFragment fragment;

    public SignInClickListener(int index, SignInFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SignInViewModel viewModel = (SignInViewModel) fragment.getViewModel();
        if (index == 0) {
            // releasePlayer navigates back to the welcome screen.
            viewModel.releasePlayer();
        } else if (index == 1) {
            viewModel.openRestorePassword();
        } else {
            // Any index other than 0 or 1 signs in with both fields read at click time.
            String login = String.valueOf(((TextInputEditText) fragment.findViewCached(ViewIds.loginEditText)).getText());
            String password = String.valueOf(((TextInputEditText) fragment.findViewCached(ViewIds.passwordEditText)).getText());
            // Only the login is trimmed; the password goes on exactly as typed, so its spaces
            // count.
            viewModel.login(login.trim(), password);
        }
    }
}
