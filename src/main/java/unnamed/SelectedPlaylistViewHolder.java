package unnamed;

import android.view.View;

/**
 * The row of the chosen playlist: like any playlist row, shown selected.
 */
public final class SelectedPlaylistViewHolder extends PlaylistItemViewHolder {

    public SelectedPlaylistViewHolder(View view, PlaylistItemCallback callback) {
        super(view, callback);
    }

    @Override
    public void bind(Playlist playlist) {
        super.bind(playlist);
        itemView.setSelected(true);
    }
}
