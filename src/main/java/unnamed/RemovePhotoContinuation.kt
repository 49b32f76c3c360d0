/*
 * Removes the profile photo by sending an empty string to the avatar upload call, with the bearer
 * token and current locale.
 */
package unnamed

suspend fun MyProfileInteractor.removePhoto() {
    val remoteSource = this.accountRepository
    val service = remoteSource.remote
    val token = remoteSource.bearerToken()
    service.execute(service.api.uploadAvatar(token, "", remoteSource.currentLocale()), service.responseHandler)
}
