package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

public final class EmailTextWatcher extends TextWatcherAdapter {

    public final SignUpFragment owner;

    public EmailTextWatcher(SignUpFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit clears the email field's error, so the error shown no longer matches the new
        // text.
        ViewUtils.setErrorText((TextInputLayout) this.owner._$_findCachedViewById(ViewIds.emailTextInputLayout),
                (String) null);
    }
}
