package unnamed

suspend fun MyProfileBioViewModel.getBio() {
        // Set synchronously, so call on the main thread; results arrive via postValue.
        bioState.value = BioState.Loading

        when (val result = repository.getBio()) {
            is Result.Success -> {
                bioState.postValue(BioState.Loaded(result.value))
            }
            is Result.Failure -> {
                bioState.postValue(BioState.Error(result.error))
            }
        }
    }
