/*
 * Forwards every click on the view it is set on to CurrentTrackFragment2.onTargetClick with the
 * fragment it was built with.
 */
package unnamed;

import android.view.View;

public final class OnClickDelegate implements View.OnClickListener {
    public final CurrentTrackFragment2 fragment;

    public OnClickDelegate(CurrentTrackFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CurrentTrackFragment2.onTargetClick(this.fragment);
    }
}
