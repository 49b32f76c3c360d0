/*
 * Reads the skip-listened flag from the feed settings' loaded filter state.
 */
package unnamed

class SkipTracksSource(val owner: FeedSkipRepository) : FlowSource<Boolean> {

    override suspend fun fetchData(): Boolean {
        return owner.feedRepository.loadFilterState(true).skipListened
    }

}
