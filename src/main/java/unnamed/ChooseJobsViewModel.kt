/*
 * Loads the list of jobs from the gender repository into a LiveData and sends the user's checked
 * jobs back to it. refresh and saveJobs each launch a coroutine in viewModelScope, so the work
 * stops when the view model is cleared. A failure of either shows its error as a short toast.
 */
package unnamed

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mix.mixupload.presentation.main.genre.SubGenreItem

/** The jobs offered on my profile, with the user's choice, and the saving of that choice. */
class ChooseJobsViewModel(application: Application) : TrackViewModel3(application) {

    private val results = MutableLiveData<List<SubGenreItem>>()

    fun getResults(): MutableLiveData<List<SubGenreItem>> = results

    fun getGenderRepository(): GenderRepository = ServiceLocator.getGenderRepository()

    /** An empty list (also after a failure) closes the dialog. */
    fun refresh(): Job = viewModelScope.launch {
        when (val result = getGenderRepository().getJobs()) {
            is Result2.Success -> results.postValue(result.data)
            is Result2.Failure -> {
                Toast.makeText(application, result.error, Toast.LENGTH_SHORT).show()
                results.postValue(emptyList())
            }
        }
    }

    /**
     * Nothing is posted back here, so a save that succeeds is silent and only a failure is seen,
     * as a toast.
     */
    fun saveJobs(jobs: List<SubGenreItem>): Job = viewModelScope.launch {
        val result = getGenderRepository().saveJobs(jobs)
        if (result is Result2.Failure) {
            Toast.makeText(application, result.error, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach the repository as a plain static call on the class.
         */
        @JvmStatic
        fun genderRepositoryOf(viewModel: ChooseJobsViewModel): GenderRepository = viewModel.getGenderRepository()
    }
}
