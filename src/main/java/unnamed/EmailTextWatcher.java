package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

public final class EmailTextWatcher extends TextWatcherAdapter {

    public final Fragment owner;

    public EmailTextWatcher(Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit clears the email field's error, so the error shown no longer matches the new
        // text.
        // The sign-in screen calls its e-mail field's layout loginInputLayout.
        View root = this.owner.requireView();
        View layout = root.findViewById(ViewIds.emailTextInputLayout);
        ViewUtils.setErrorText((TextInputLayout) (layout != null ? layout : root.findViewById(ViewIds.loginInputLayout)),
                (String) null);
    }
}
