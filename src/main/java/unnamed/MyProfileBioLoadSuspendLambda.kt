/*
 * Sets Loading at once, then fetches the bio and posts Loaded with the data or Error with the
 * failure.
 */
package unnamed

suspend fun MyProfileBioViewModel.getBio() {
        bioState.value = BioState.Loading

        when (val result = repository.getBio()) {
            is Result2.Success -> {
                bioState.postValue(BioState.Loaded(result.data))
            }
            is Result2.Failure -> {
                bioState.postValue(BioState.Error(result.error))
            }
        }
    }
