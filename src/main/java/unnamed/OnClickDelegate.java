package unnamed;

import android.view.View;

/**
 * Forwards any click to the fragment; the clicked view is ignored.
 */
public final class OnClickDelegate implements View.OnClickListener {
    public final CurrentTrackFragment fragment;

    public OnClickDelegate(CurrentTrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CurrentTrackFragment.onTargetClick(this.fragment);
    }
}
