package unnamed;

import android.widget.CompoundButton;

/** The account can be created only with the terms accepted. */
public final class CheckedChangeListener3 implements CompoundButton.OnCheckedChangeListener {

    public final SignUpFragment fragment;

    public CheckedChangeListener3(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.findViewCached(ViewIds.createAccountButton).setEnabled(checked);
    }
}
