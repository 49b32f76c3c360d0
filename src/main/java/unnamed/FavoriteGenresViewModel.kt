package unnamed

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The same view model under the name its coroutines use. */
typealias MyProfileFavoriteGenresViewModel = FavoriteGenresViewModel

/**
 * Loads the sub-styles the user can choose as favourite genres and saves the choice. The loading
 * (FavoriteGenresState) and the saving (ViewState) go out through one LiveData.
 */
class FavoriteGenresViewModel(application: Application) : TrackViewModel3(application) {

    val stateLiveData = MutableLiveData<Any>()

    val state: MutableLiveData<Any>
        get() = stateLiveData

    /** The ids selected when the list was loaded. */
    val selectedGenres: MutableSet<String> = LinkedHashSet()

    val allUnchecked: Set<String>
        get() = selectedGenres

    var isSaving = false

    val genderRepository: GenderRepository
        get() = ServiceLocator.getGenderRepository()

    val genresInteractor: GenderRepository
        get() = genderRepository

    fun getGenres(): LiveData<Any> = stateLiveData

    fun initialize(savedState: Bundle?) {
        if (savedState == null) {
            PrefsUtil.putString(SessionManager.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "MY_PROFILE_FAVORITE_GENRES_SCREEN_KEY")
        }
        load()
    }

    fun load(): Job {
        isSaving = false
        return viewModelScope.launch { loadFavoriteGenres() }
    }

    fun save(genres: List<Genre>): Job = viewModelScope.launch { SaveFavoriteGenres(this@FavoriteGenresViewModel, genres).save() }

    /** "Try again" repeats the request that failed. */
    fun retry(genres: List<Genre>): Job = if (isSaving) save(genres) else load()
}
