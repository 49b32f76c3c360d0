package unnamed

/**
 * The next page of a paged track list. PagedPlaylistRepository declares loadItems in its JVM form
 * (with a Continuation); this gives it the suspend form that Kotlin repositories override.
 */
interface TrackPageLoader {
    suspend fun loadItems(): List<Track>
}
