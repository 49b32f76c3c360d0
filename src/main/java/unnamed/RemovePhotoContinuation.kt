package unnamed

suspend fun MyProfileInteractor.removePhoto() {
    val remoteSource = this.remoteSource
    val service = remoteSource.service as ProfileRemoteService
    val token = remoteSource.getUserToken()
    // The photo is removed by sending an empty value to the photo update call.
    service.executeRequest(service.api.updatePhoto(token, "", bQ.d()), service.errorHandler)
}
