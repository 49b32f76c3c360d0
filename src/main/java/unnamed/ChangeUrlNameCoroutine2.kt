/*
 * Updates the session's URL name; success posts an empty photo event and opens the profile, while
 * failure posts the error text.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

suspend fun MyProfileViewModel.changeUrlName(urlName: String, fragment: FragmentActivity) {

  val result = userSession.updateUrlName(urlName)

  when (result) {

    is Result2.Success -> {
      photoEvents.postValue("")
      navigateToProfile(fragment)
    }

    is Result2.Failure -> {
      photoEvents.postValue(result.error)
    }
  }
}
