package unnamed;

import android.view.View;

/**
 * The location screen's buttons: 0 goes back, 1 saves the chosen country and city.
 */
public final class LocationClickHandler implements View.OnClickListener {
    public final int type;
    public final MyProfileLocationFragment fragment;

    public LocationClickHandler(int type, MyProfileLocationFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            fragment.navigateBack();
        } else if (type == 1) {
            fragment.getViewModel().submitIfComplete();
        }
    }
}
