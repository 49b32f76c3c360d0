package unnamed

import android.app.Application

/** The friends drawer's view model: a tapped user opens that user's profile (message: the
 * user's url name). */
class BaseFriendViewModel(application: Application) : BaseSearchViewModel(application) {

    override fun showMessage(title: String, message: String) {
        AppConfig.addScreen("ANOTHER_PROFILE_KEY", message)
        navigation.value = MainNavigationParams("ANOTHER_PROFILE_KEY", false, false, 0, 0, null, 62)
    }
}
