package unnamed

/**
 * The one track opened from a link. Its id is the one MixPlayer.playDeeplinkTrack stores before it
 * makes this the session repository.
 */
class DeeplinkTrackRepository(
    preferences: PreferenceStore,
    restoreLastPage: Boolean
) : PagedPlaylistRepository(preferences, restoreLastPage) {
    private var playlistId = "DeeplinkTrackRepository"

    override fun getPlaylistKey(): String = "DeeplinkTrackRepository"

    override fun getPlaylistId(): String = playlistId

    override fun setPlaylistId(id: String) {
        playlistId = id
    }

    override fun createCopy(flag: Boolean): PagedPlaylistRepository =
        ServiceLocator.getDeeplinkTrackRepository(flag)

    override suspend fun loadItems(): List<Track> = getTracks()

    /**
     * Fetched once; later pages return the same single track.
     */
    suspend fun getTracks(): List<Track> {
        if (items.isEmpty()) {
            val trackId = preferences.getString("DEEPLINK_TRACK_MIX_PLAYER_KEY") ?: ""
            items.add(SessionManager.fetchTrackById(trackId))
        }
        return items
    }
}
