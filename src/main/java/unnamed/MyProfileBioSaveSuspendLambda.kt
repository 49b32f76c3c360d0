/*
 * Sets isSaving and Loading, saves the given bio through the repository, then posts Saved on
 * success or Error with the failure.
 */
package unnamed

suspend fun MyProfileBioViewModel.saveBio(bio: String) {
        isSaving = true
        bioState.value = BioState.Loading

        when (val result = repository.saveBio(bio)) {
            is Result2.Success -> {
                bioState.postValue(BioState.Saved)
            }
            is Result2.Failure -> {
                bioState.postValue(BioState.Error(result.error))
            }
        }
    }
