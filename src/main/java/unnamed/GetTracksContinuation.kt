/*
 * Loads all tracks through the interactor and publishes them. On success it sets the list with the
 * current position and an empty flag; on failure it shows a message. Both cases clear the loading
 * and refreshing flags.
 */
package unnamed

suspend fun SearchViewModel.getTracks() {
        val result = interactor.fetchAll()
        when (result) {
            is Result2.Success -> {
                loadingEvents.value = false
                refreshing.value = false
                items.value = Pair(result.data, position)
                empty.value = result.data.isEmpty()
            }
            is Result2.Failure -> {
                loadingEvents.value = false
                refreshing.value = false
                application.showMessage(result.error)
            }
        }
    }
