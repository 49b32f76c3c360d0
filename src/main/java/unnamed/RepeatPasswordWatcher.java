package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/** Clears the repeated-password field's error as soon as the user types. */
public final class RepeatPasswordWatcher extends TextWatcherAdapter {

    public final MyProfilePasswordFragment fragment;

    public RepeatPasswordWatcher(MyProfilePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((TextInputLayout) fragment.findViewCached(ViewIds.passwordRepeatInputLayout)).setError(null);
    }
}
