package unnamed;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
   public final RecoverPasswordDialogBuilder fragment;

   public ConfirmDialogListener(RecoverPasswordDialogBuilder fragment, DialogConfig config) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      RecoverPasswordFragment.onDialogConfirmed(fragment.host);
   }

}
