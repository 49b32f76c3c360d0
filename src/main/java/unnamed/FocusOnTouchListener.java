/*
 * Requests focus for a touched view that lacks it, and returns false in both cases, so the touch
 * still goes on to normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class FocusOnTouchListener implements View.OnTouchListener {
    public FocusOnTouchListener(SignInController signinController) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.hasFocus()) {
            return false;
        }
        view.requestFocus();
        return false;
    }
}
