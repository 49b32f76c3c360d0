package unnamed

suspend fun SearchResultsViewModel.getTracks() {
        val result = interactor.fetchAll()
        // Both branches clear loading and refreshing first, so neither indicator stays on after a
        // failure.
        when (result) {
            is Result.Success -> {
                loading.value = false
                refreshing.value = false
                items.value = Pair(result.data, screenKey)
            }
            is Result.Failure -> {
                loading.value = false
                refreshing.value = false
                context.showMessage(result.error)
            }
        }
    }
