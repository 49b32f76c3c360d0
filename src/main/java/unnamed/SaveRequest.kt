package unnamed

/**
 * Likes or unlikes the track (the server keeps it among the user's downloads), then reads the
 * track back with its new state.
 */
class SaveRequest(private val track: Track) : FlowSource<Track> {

    override suspend fun fetchData(): Track {
        SessionManager.toggleDownload(track)
        return SessionManager.fetchTrackById(track.id)
    }
}
