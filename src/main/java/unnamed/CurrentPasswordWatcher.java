package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/** Clears the current-password field's error as soon as the user types. */
public final class CurrentPasswordWatcher extends TextWatcherAdapter {

    public final MyProfilePasswordFragment fragment;

    public CurrentPasswordWatcher(MyProfilePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((TextInputLayout) fragment.findViewCached(ViewIds.currentPasswordTextInputLayout)).setError(null);
    }
}
