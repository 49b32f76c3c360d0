package unnamed

/**
 * The page loading of PagedPlaylistRepository as Kotlin sees it: a suspend call, which the Kotlin
 * repositories override and the player and queue screens call.
 */
interface PagedItemsSource {
    suspend fun loadItems(): List<Track>
}
