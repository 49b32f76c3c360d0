/*
 * Click handler for the style filter screen, with the button chosen by index.
 */
package unnamed;

import android.view.View;

/**
 * The style filter screen's buttons: 0 back, 1 save.
 */
public final class xa implements View.OnClickListener {
    public final int index;
    public final StyleFilterFragment fragment;

    public xa(int index, StyleFilterFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only index 1 saves; both indices then take the same shared step.
        if (index == 1) {
            fragment.getViewModel().saveSelection();
        }
        StyleFilterFragment.access$getNavigationHost(fragment);
    }
}
