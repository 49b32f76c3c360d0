/*
 * Holds one choose-one dialog, and each click only calls dismiss on it.
 */
package unnamed;

import android.view.View;

/**
 * Closes the choose-one dialog without a change.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final ChooseOneItemDialog<?> dialog;

    public CancelClickListener(ChooseOneItemDialog<?> dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
