package unnamed

/**
 * The repositories that any screen reaches without a graph of its own.
 */
object Repositories {

    /**
     * Saves a like from a track list; built on first use, once the session is there.
     */
    val trackRepository: TrackRepository by lazy { TrackRepository(SessionManager.getStringResolver()) }

    class TrackRepository(errorMapper: StringResolver) : BaseRepository(errorMapper) {

        /**
         * Likes or unlikes the track and answers it as the server then has it.
         */
        suspend fun saveEntity(track: Track): Result2<Track> = likeTrack(track)
    }
}
