/*
 * Clears the error text on the repeat-password input layout each time that field's text changes,
 * so an error shown earlier goes away as soon as the user edits.
 */
package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

public final class RepeatPasswordWatcher extends TextWatcherAdapter {
    public final MyProfilePasswordFragment fragment;

    public RepeatPasswordWatcher(final MyProfilePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ViewUtils.setErrorText((TextInputLayout) this.fragment.findViewCached(ViewIds.passwordRepeatInputLayout), (String) null);
    }
}
