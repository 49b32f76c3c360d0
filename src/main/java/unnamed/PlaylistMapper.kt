package unnamed

/**
 * Turns the server's playlist entries into the playlists the screens show; no list gives none.
 */
class PlaylistMapper {

    fun map(items: List<PlaylistItem>?): List<Playlist> =
        items.orEmpty().map { Playlist(it.id, it.name, it.accessType) }
}
