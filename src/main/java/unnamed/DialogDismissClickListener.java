/*
 * Dialog button listener that dismisses the dialog, then tells the owner fragment's view model
 * that the dialog was confirmed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

    public final DialogOwner owner;

    public DialogDismissClickListener(DialogOwner dialogOwner, DialogOptions dialogOptions) {
        this.owner = dialogOwner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.owner.fragment.getViewModel().onDialogConfirmed();
    }
}
