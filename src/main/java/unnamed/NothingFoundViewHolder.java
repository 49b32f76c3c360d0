package unnamed;

import android.view.View;

/**
 * The placeholder row shown while there are no playlists; its layout holds the text.
 */
public final class NothingFoundViewHolder extends PlaylistViewHolder {

    public NothingFoundViewHolder(View view, PlaylistItemCallback callback) {
        super(view, callback);
    }

    @Override
    public void bind(Playlist playlist) {
    }
}
