package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A playlist row: its name; a tap opens the playlist through the adapter's listener, the edit
 * button asks for a new name.
 */
public class PlaylistItemViewHolder extends PlaylistViewHolder {

    public PlaylistItemViewHolder(View view, PlaylistItemCallback callback) {
        super(view, callback);
        view.findViewById(ViewIds.editButton).setOnClickListener(new RenamePlaylistClickListener(this));
    }

    @Override
    public void bind(Playlist playlist) {
        ((TextView) itemView.findViewById(ViewIds.nameTextView)).setText(playlist.name);
        itemView.setOnClickListener(v -> ((PlaylistAdapter) callback).listener.onPlaylistClicked(playlist));
    }
}
