/*
 * Handles the confirm button of a dialog: it closes the dialog, then passes the stored observer's
 * host to RecoverPasswordFragment.onDialogConfirmed.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
   public final RecoverStateObserver fragment;

   public ConfirmDialogListener(RecoverStateObserver fragment, DialogOptions config) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      RecoverPasswordFragment.onDialogConfirmed(fragment.host);
   }

}
