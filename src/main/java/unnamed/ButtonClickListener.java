/*
 * One listener class serves both restore-password buttons, which are told apart by the index fixed
 * at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/** The restore-password screen's buttons: 0 recover, 1 back. */
public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final RestorePasswordFragment fragment;

    public ButtonClickListener(int index, RestorePasswordFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RestorePasswordViewModel viewModel = fragment.getViewModel();
        // Any index other than 0 acts as back.
        if (index == 0) {
            // The typed email is trimmed before it is sent to the restore call.
            viewModel.restore(String.valueOf(((TextInputEditText) fragment.findViewCached(ViewIds.emailEditText)).getText()).trim());
        } else {
            viewModel.back();
        }
    }
}
