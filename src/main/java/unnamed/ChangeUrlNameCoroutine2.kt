package unnamed

suspend fun MyProfileViewModel.changeUrlName(urlName: String, fragment: Mj) {

  val result = userSession.updateUrlName(urlName)

  when (result) {

    is Result2.Success -> {
      // On success, the error is cleared to an empty string before navigating.
      photoEvents.a("")
      navigateToProfile(fragment)
    }

    is Result2.Failure -> {
      photoEvents.a(result.error)
    }
  }
}
