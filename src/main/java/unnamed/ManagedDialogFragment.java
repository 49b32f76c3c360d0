/*
 * Dialog fragment whose dialog and cancel listener are assigned from outside before it is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ManagedDialogFragment extends BaseFragment {
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        this.dismissed = false;
        this.shownByMe = true;
        // After marking itself shown by this fragment and not dismissed, the fragment is added
        // under the tag in a transaction whose commit runs asynchronously.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, str);
        transaction.commit();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // With no dialog assigned, the fragment stops showing as a dialog, and null is returned.
        if (this.dialog == null) {
            this.showsDialog = false;
        }
        return this.dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }
}
