package unnamed

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Loads the user's bio ("about") and saves the edited text. */
class MyProfileBioViewModel(application: Application) : TrackViewModel3(application) {

    val bioState = MutableLiveData<BioState>()

    /** Whether the last request was a save, so that "try again" repeats it. */
    var isSaving = false

    val repository: GenderRepository
        get() = ServiceLocator.getGenderRepository()

    fun getState(): LiveData<BioState> = bioState

    fun initialize(savedState: Bundle?) {
        if (savedState == null) {
            PrefsUtil.putString(SessionManager.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "MY_PROFILE_BIO_SCREEN_KEY")
            load()
        }
    }

    fun load(): Job {
        isSaving = false
        return viewModelScope.launch { getBio() }
    }

    fun save(bio: String): Job = viewModelScope.launch { saveBio(bio) }

    fun retry(bio: String): Job = if (isSaving) save(bio) else load()
}
