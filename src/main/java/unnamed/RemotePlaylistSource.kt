package unnamed

class RemotePlaylistSource(val repository: PlaylistRemoteDataSource, localSource: LocalDataSource, preferenceStore: PreferenceStore) :
    BaseRemoteSource(repository, localSource, preferenceStore) {

    override val source: DataSource
        get() = repository

    suspend fun fetchTrack(track: String): ModelPayload {
        // Drops the first character; an empty string throws StringIndexOutOfBoundsException.
        val trackId = track.substring(1)
        val token: String = authToken
        repository.execute(repository.service.requestTrack(trackId, token, "2"), repository.responseHandler)
        return refresh()
    }

    suspend fun fetchDetails(id: String): ModelPayload {
        val detailsId = id.substring(1)
        val token: String = authToken
        repository.execute(repository.service.requestDetails(detailsId, token, "2"), repository.responseHandler)
        // Only details clear feed settings before refreshing.
        SessionManager.feedSettings.update(null)
        return refresh()
    }

    /**
     * z is ignored; this always fetches by the configured key.
     */
    override suspend fun refresh(z: Boolean): ModelPayload {
        return fetchByKey(AppConfig.instance.key())
    }
}
