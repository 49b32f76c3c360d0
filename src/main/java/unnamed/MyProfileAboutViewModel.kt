package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData

/** Loads the profile that the "about me" screen of my profile shows. */
class MyProfileAboutViewModel(application: Application) : TrackViewModel3(application) {

    private val profile = MutableLiveData<Result>()

    fun profileResult(): MutableLiveData<Result> = profile

    fun repository(): GenderRepository = ServiceLocator.getGenderRepository()
}
