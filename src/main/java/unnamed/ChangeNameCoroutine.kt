/*
 * Updates the name through userSession; on success it clears emailEvents and posts the name, and
 * on failure it posts the error.
 */
package unnamed

suspend fun MyProfileViewModel.changeNameCoroutine(it: String) {
    when (val result = userSession.updateName(it)) {
        is Result2.Success -> {
            emailEvents.postValue("")
            nameEvents.postValue(it)
        }

        is Result2.Failure -> {
            emailEvents.postValue(result.error)
        }
    }
}
