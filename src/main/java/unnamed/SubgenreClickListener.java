/*
 * Forwards a chip tap to the listener of the holder's adapter, passing the LabelPlaylist item it
 * was built with.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a playlist chip chooses that playlist.
 */
public final class SubgenreClickListener implements View.OnClickListener {
    public final SubgenreViewHolder holder;
    public final LabelPlaylist item;

    public SubgenreClickListener(SubgenreViewHolder holder, LabelPlaylist item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onPlaylistClicked(item);
    }
}
