/*
 * Base row holder for the playlists list. It keeps the callback passed in at construction, and
 * each subclass fills its row from a Playlist in bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the playlists list (PlaylistAdapter).
 */
public abstract class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public final PlaylistItemCallback callback;

    public PlaylistViewHolder(View view, PlaylistItemCallback callback) {
        super(view);
        this.callback = callback;
    }

    public abstract void bind(Playlist playlist);

    /**
     * A static accessor that returns the same callback the holder's public field already holds.
     */
    public static final PlaylistItemCallback getCallback(PlaylistViewHolder holder) {
        return holder.callback;
    }
}
