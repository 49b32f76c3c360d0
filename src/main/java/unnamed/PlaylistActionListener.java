package unnamed;

/**
 * A screen that shows playlists: told which one was tapped. The playlists drawer lists the user's
 * playlists (Playlist), the profile screens an artist's or a label's (LabelPlaylist).
 */
public interface PlaylistActionListener {

    default void onPlaylistClicked(Playlist playlist) {
    }

    default void onPlaylistClicked(LabelPlaylist playlist) {
    }

    default void onPlaylistDeleted(Playlist playlist) {
    }
}
