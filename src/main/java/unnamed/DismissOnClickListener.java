/*
 * Dialog button listener that dismisses the dialog, then asks the owner fragment's parent
 * controller to go back.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public final DialogFactory owner;

    public DismissOnClickListener(DialogFactory dialogFactory, DialogOptions dialogOptions) {
        this.owner = dialogFactory;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.owner.fragment.getParentController().goBack();
    }
}
