/*
 * Handles clicks for two kinds of button. When built with a RadioView it forwards to
 * onActionClicked. When built with the recover-password fragment, index 0 sends the trimmed email
 * field text to the view model's recover, and any other index navigates back.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ActionClickListener implements View.OnClickListener {
    public final RadioView radioView;
    public final int index;
    public final RecoverPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        // A null fragment marks the RadioView variant, and the index is ignored then.
        if (fragment == null) {
            radioView.onActionClicked();
        } else if (index == 0) {
            // Recover
            fragment.getViewModel().recover(String.valueOf(((TextInputEditText) fragment.findCachedView(ViewIds.emailEditText)).getText()).trim());
        } else {
            // Any index other than 0 goes back, not only 1.
            fragment.navigateBack();
        }
    }

    public ActionClickListener(RadioView radioView) {
        this.radioView = radioView;
        this.index = 0;
        this.fragment = null;
    }

    /** The recover-password screen's buttons: 0 recover, 1 back. */
    public ActionClickListener(int index, RecoverPasswordFragment fragment) {
        this.radioView = null;
        this.index = index;
        this.fragment = fragment;
    }
}
