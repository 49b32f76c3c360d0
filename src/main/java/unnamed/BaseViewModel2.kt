package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The base of the app's view models. A screen whose view model gives a back handler lets it decide
 * what back does; with none, the activity's default runs.
 */
abstract class BaseViewModel2(application: Application) : AndroidViewModel(application) {

    open fun getBackHandler(): (() -> Unit)? = null

    fun getString(id: Int): String = getApplication<Application>().getString(id)
}
