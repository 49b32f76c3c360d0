/*
 * When the dialog is shown, colors its positive button with the accent color, resolved through the
 * activity of the login view model.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;

import mix.mixupload.R;
import androidx.core.content.ContextCompat;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final LoginEventObserver presenter;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE; the button exists only once the dialog is shown,
        // which is why this runs as a show listener.
        dialog.getButton(-1).setTextColor(ContextCompat.getColor(presenter.loginViewModel.requireActivity(), R.color.colorAccent));
    }

    public ButtonColorListener(AlertDialog dialog, LoginEventObserver loginEventObserver, LoginState2 loginState2) {
        this.dialog = dialog;
        this.presenter = loginEventObserver;
    }
}
