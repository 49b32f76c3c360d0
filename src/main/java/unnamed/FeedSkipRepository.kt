/*
 * Reads and flips the skip-listened setting on the session's feed repository, which must be a
 * FeedRepository or the casts throw.
 */
package unnamed

/**
 * Логика настроек ленты: пропуск прослушанных треков.
 */
class FeedSkipRepository(
    val feedRepository: FeedSettingsRepository,
    resources: StringResolver
) : BaseRepository(resources) {

    fun isSkipListenedEnabled(): Boolean {
        val manager = SessionManager.getRepository()
        val repository = manager as FeedRepository
        return repository.skipListened
    }

    fun toggleSkipListened() {
        val manager = SessionManager.getRepository()
        val repository = manager as FeedRepository
        val skipListened = !repository.skipListened
        repository.skipListened = skipListened
        // Stores the new value, then resets the playlist under a fresh description so the feed
        // reloads with the new setting.
        repository.preferences.preferences.edit().putBoolean("IS_SKIP_LISTENED_TRACKS_TURNED_ON", skipListened).apply()
        repository.resetForPlaylist(repository.buildDescription())
    }

    suspend fun getSkipListenedFlow(): Result2<Boolean> = runSafely(SkipTracksSource(this))

    /**
     * True only for consecutive positions, e.g. (5, 4) but not (4, 4).
     */
    fun isNextIndex(position: Int, previous: Int): Boolean {
        return position == previous + 1
    }

}
