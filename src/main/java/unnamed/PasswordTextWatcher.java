package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/** Clears the password field's error as soon as the user types. */
public final class PasswordTextWatcher extends TextWatcherAdapter {

    public final SignInFragment fragment;

    public PasswordTextWatcher(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((TextInputLayout) fragment.findViewCached(ViewIds.passwordInputLayout)).setError(null);
    }
}
