/*
 * Fetches all label tracks and posts them paired with lastVisiblePos, or shows the error as a
 * message. Both paths clear loading and disable saving.
 */
package unnamed

suspend fun LabelViewModel.getTracks() {
        when (val result = interactor.fetchAll()) {
            is Result2.Success -> {
                loadingLiveData.postValue(false)
                saveEnabledLiveData.postValue(false)
                tracksLiveData.postValue(result.data to lastVisiblePos)
            }
            is Result2.Failure -> {
                loadingLiveData.postValue(false)
                saveEnabledLiveData.postValue(false)
                application.showMessage(result.error)
            }
        }
    }
