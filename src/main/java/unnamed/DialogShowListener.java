/*
 * When the dialog is shown, sets the click handling of its positive button (DialogInterface id -1)
 * to a PositiveButtonClickListener that receives this listener.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ConnectionObserver observer;
    public final AppDialog dialog;

    public DialogShowListener(ConnectionObserver observer, AppDialog dialog) {
        this.observer = observer;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(-1).setOnClickListener(new PositiveButtonClickListener(this));
    }
}
