package unnamed

/**
 * Remote source of the label profile screen; a failed profile request answers an empty profile.
 */
class RemoteProfileSource(val service: LabelProfileApi) : ApiRequestRunner() {

    val api: LabelProfileApi
        get() = service

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchLabelProfile(labelId: String, token: String?): ArtistProfile =
        runSafely(ArtistProfile()) { LabelProfileFetchCoroutine(this, labelId, token ?: "").invokeSuspend() as ApiCall<ArtistProfile> }
}
