package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/** Clears the new-password field's error as soon as the user types. */
public final class NewPasswordWatcher extends TextWatcherAdapter {

    public final MyProfilePasswordFragment fragment;

    public NewPasswordWatcher(MyProfilePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((TextInputLayout) fragment.findViewCached(ViewIds.newPasswordInputLayout)).setError(null);
    }
}
