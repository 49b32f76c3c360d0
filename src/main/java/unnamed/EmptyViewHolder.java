package unnamed;

import android.view.View;

/**
 * Empty view holder for the tracks list.
 */
public final class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View view, TrackListener listener) {
        super(view, listener);
    }

    @Override
    public void bind(Track track) {
    }
}
