/*
 * Sends the registration form to SignUpViewModel. Index 0 goes back, and any other index signs up
 * with the email, both password fields and the terms checkbox, all read from the fragment's cached
 * views at click time.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/** The registration screen's buttons: 0 back, 1 create the account. */
public final class ClickListener4 implements View.OnClickListener {

    public final int index;
    public final SignUpFragment fragment;

    public ClickListener4(int index, SignUpFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SignUpViewModel viewModel = (SignUpViewModel) fragment.getViewModel();
        if (index == 0) {
            viewModel.back();
            return;
        }
        // Only the email is trimmed; the passwords are sent as typed, so spaces in them count.
        viewModel.signUp(text(ViewIds.emailEditText).trim(), text(ViewIds.passwordEditText), text(ViewIds.passwordRepeatEditText),
                ((CheckBox) fragment.findViewCached(ViewIds.acceptCheckBox)).isChecked());
    }

    private String text(int id) {
        return String.valueOf(((TextView) fragment.findViewCached(id)).getText());
    }
}
