package unnamed

/**
 * The artist profile screen's interactor: the profile, following the artist and the tracks of
 * the playlist chosen on the page (the session repository).
 */
class ArtistProfileUseCase(val repository: LabelProfileRepository2, resources: StringResolver) :
    BaseRepository(resources) {

    private var profile: ArtistProfile? = null

    suspend fun fetch(): Result2<ArtistProfile> = remember(runSafely(object : FlowSource<ArtistProfile> {
        override suspend fun fetchData(): ArtistProfile = repository.fetchLabelProfile()
    }))

    suspend fun loadStateScrach(): Result2<ArtistProfile> = fetch()

    suspend fun changeSubscriptionStatus(artistId: String): Result2<ArtistProfile> =
        remember(runSafely(object : FlowSource<ArtistProfile> {
            override suspend fun fetchData(): ArtistProfile = repository.fetchWithToken(artistId)
        }))

    /**
     * Whether the last profile read says that the user follows the artist.
     */
    fun userFollowsArtist(): Boolean = profile?.isSubscribed ?: false

    /**
     * The next page of tracks with the position to scroll back to; no list when the page fails.
     */
    suspend fun loadMore(lastVisiblePos: Int): Pair<List<Track?>?, Int> {
        val result = fetchAll()
        return Pair(if (result is Result2.Success) result.data else null, lastVisiblePos)
    }

    fun shouldLoadMore(lastVisiblePos: Int, itemCount: Int): Boolean = lastVisiblePos + 1 == itemCount

    /**
     * The session repository starts over on the chosen playlist.
     */
    fun setArtistName(name: String) {
        SessionManager.getRepository()!!.resetForPlaylist("artistProfile ${AppConfig.getArgument()} $name")
    }

    fun setArtistUrl(url: String) {
        PrefsUtil.putString(SessionManager.getPrefManager().preferences, "LAST_CHOSEN_ARTIST_PROFILE_PLAYLIST_URL", url)
    }

    private fun remember(result: Result2<ArtistProfile>): Result2<ArtistProfile> {
        if (result is Result2.Success) {
            profile = result.data
        }
        return result
    }
}
