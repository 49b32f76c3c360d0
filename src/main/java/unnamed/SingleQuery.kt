package unnamed

/**
 * The track last chosen for interaction, fresh from the server.
 */
class SingleQuery : FlowSource<Track> {

    override suspend fun fetchData(): Track = SessionManager.fetchSavedTrack(false)
}
