package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import mix.mixupload.presentation.login.ConfirmMailActivity;

/** Shows the confirm-mail screen's error message in a dialog; an empty message shows nothing. */
public final class EmailStateObserver implements Observer<String> {
    public final ConfirmMailActivity activity;

    public EmailStateObserver(ConfirmMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Cleared once shown, so a recreated screen does not show it again.
        ConfirmMailActivity.getViewModel(activity).clearEmail();
    }
}
