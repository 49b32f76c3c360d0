/*
 * A single listener class serves three buttons, told apart by the index given at construction. Any
 * index other than 0 or 1 acts as recover.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/** The change-password screen's buttons: 0 back, 1 save, 2 recover. */
public final class PasswordScreenClickListener implements View.OnClickListener {
    public final int index;
    public final MyProfilePasswordFragment fragment;

    public PasswordScreenClickListener(int index, MyProfilePasswordFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (index == 0) {
            ScreenNavigator navigator = MyProfilePasswordFragment.accessScreenRouter(fragment);
            // Without a screen navigator, the back button does nothing.
            if (navigator != null) {
                navigator.navigateBack();
            }
        } else if (index == 1) {
            // Arguments go in the order current, new and repeat. The view model checks them, and
            // PasswordStateObserver shows the outcome.
            fragment.getViewModel().changePassword(textOf(ViewIds.currentPasswordEditText),
                    textOf(ViewIds.newPasswordEditText), textOf(ViewIds.passwordRepeatEditText));
        } else {
            fragment.getViewModel().openRecoverPassword();
        }
    }

    private String textOf(int id) {
        return String.valueOf(((TextInputEditText) fragment.findViewCached(id)).getText());
    }
}
