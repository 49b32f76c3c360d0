package unnamed;

import android.text.Editable;
import android.widget.EditText;

/** Clears the password field's error as soon as the user types. */
public final class PasswordWatcher extends TextWatcherAdapter {

    public final SignUpFragment fragment;

    public PasswordWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((EditText) fragment.findViewCached(ViewIds.passwordEditText)).setError(null);
    }
}
