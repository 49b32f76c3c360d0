/*
 * Routes the confirm-mail screen's buttons to ConfirmMailViewModel. Index 0 and index 1 call it
 * directly, and any other index signs out and replaces this screen with the login screen.
 */
package unnamed;

import android.view.View;

import mix.mixupload.presentation.login.ConfirmMailActivity;
import mix.mixupload.presentation.login.LoginActivity;

/** The confirm-mail screen's buttons: 0 check again, 1 send the link again, 2 back (sign out). */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int index;
    public final ConfirmMailActivity activity;

    public ConfirmClickListener(int index, ConfirmMailActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConfirmMailViewModel viewModel = ConfirmMailActivity.getViewModel(activity);
        if (index == 0) {
            viewModel.checkAndNavigate(activity);
        } else if (index == 1) {
            viewModel.resendConfirmation();
        } else {
            viewModel.logout();
            activity.startActivity(LoginActivity.createIntent(activity));
            // finish removes this screen from the back stack, so Back on the login screen does not
            // return here.
            activity.finish();
        }
    }
}
