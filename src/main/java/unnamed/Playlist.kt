package unnamed

/**
 * One of the user's playlists as the lists show it. accessType is the server's access mark ("" for
 * an ordinary playlist); selected marks the playlist the user picked.
 */
data class Playlist(
    @JvmField val id: String,
    @JvmField var name: String,
    @JvmField val accessType: String
) {
    @JvmField var selected: Boolean = false
}
