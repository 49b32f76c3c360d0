package unnamed

suspend fun MyProfileViewModel.changeNameCoroutine(it: String) {
    when (val result = userSession.updateName(it)) {
        is Result.Success -> {
            // An empty string clears any earlier error shown through emailEvents.
            emailEvents.postValue("")
            nameEvents.postValue(it)
        }

        is Result.Failure -> {
            emailEvents.postValue(result.error)
        }
    }
}
