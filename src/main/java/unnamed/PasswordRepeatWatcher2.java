/*
 * After every edit of the repeat field, compares it with the password field and sets or clears the
 * mismatch error on the repeat field.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import mix.mixupload.R;

/** Tells, as the user types, whether the repeated password matches the password. */
public final class PasswordRepeatWatcher2 extends TextWatcherAdapter {

    public final SignUpFragment fragment;

    public PasswordRepeatWatcher2(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String password = String.valueOf(((EditText) fragment.findViewCached(ViewIds.passwordEditText)).getText());
        // contentEquals compares characters. With the password "abc12", typing "abc1" shows the
        // error and the next "2" clears it.
        boolean matches = password.contentEquals(editable);
        ((EditText) fragment.findViewCached(ViewIds.passwordRepeatEditText))
                .setError(matches ? null : fragment.getString(R.string.passwords_mismatch_message));
    }
}
