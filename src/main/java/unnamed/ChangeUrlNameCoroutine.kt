/*
 * Passes newName to the account repository's unsubscribeFromTrack call.
 */
package unnamed

suspend fun MyProfileInteractor.changeUrlName(newName: String) {
        accountRepository.unsubscribeFromTrack(newName)
    }
