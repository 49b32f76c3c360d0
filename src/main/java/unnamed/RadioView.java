package unnamed;

import android.view.View;

/** A screen with a choice between two radio buttons and an action button. */
public interface RadioView {
    View findCachedView(int id);

    void onActionClicked();
}
