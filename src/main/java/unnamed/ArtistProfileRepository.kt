package unnamed

class ArtistProfileRepository(
    @JvmField val remoteDataSource: ArtistProfileRemoteDataSource,
    prefs: PreferenceStore,
    @JvmField val repo: TrackMapper,
    z: Boolean
) : PagedTrackRepository(prefs, z) {

    @JvmField
    var playlistKey: String = StringBuilders.startWith("artistProfile ").append(UserSession.config.getUserToken()).toString()

    @JvmField
    val tag: String = "ArtistProfileRepository"

    override fun getPlaylistId(): String {
        return this.playlistKey
    }

    override fun newInstance(z: Boolean): PagedTrackRepository {
        return ArtistProfileRepositoryFactory.create(z)
    }

    override fun setPlaylistId(g: String) {
        this.playlistKey = g
    }

    override fun getTagName(): String {
        return this.tag
    }

    /**
     * Loads the current page of the chosen playlist and appends it to items.
     */
    override fun loadItems(continuation: SuspendContinuation<in List<Track>>): Any? {
        val frame: ArtistProfileLoadContinuation
        // A frame that is being resumed carries the sign bit in its label.
        if (continuation is ArtistProfileLoadContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = frame.label - Int.MIN_VALUE
        } else {
            frame = ArtistProfileLoadContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = CoroutineStateMarker.COROUTINE_SUSPENDED
        val currentLabel = frame.label
        val owner: ArtistProfileRepository
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            owner = frame.owner as ArtistProfileRepository
            RuntimeHelpers.throwOnFailure(result)
        } else {
            RuntimeHelpers.throwOnFailure(result)
            val remote = this.remoteDataSource
            val storeCurrentView = this.page
            val str = PreferenceStore.getStringWithDefaults(this.preferences, "LAST_CHOSEN_ARTIST_PROFILE_PLAYLIST_URL", null, 2)
            // A missing saved playlist URL is requested as an empty string.
            val url = str ?: ""
            val requestKey = getRequestKey()
            // The owner is kept in the frame so the resumed branch can reach this repository.
            frame.owner = this
            frame.label = 1
            result = remote.loadPlaylist(storeCurrentView, url, requestKey, frame)
            if (result === suspended) {
                return suspended
            }
            owner = this
        }
        val items = result as List<*>
        // An empty page leaves the page number and items unchanged, so the next call asks for the
        // same page again.
        if (!items.isEmpty()) {
            owner.page++
            owner.items.addAll(owner.repo.map(items))
            owner.onPageLoaded()
        }
        // Always returns the whole accumulated list, not just the new page.
        return owner.items
    }
}
