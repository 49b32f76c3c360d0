package unnamed

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/**
 * The base of the view models behind ViewModelFragment: messages for the user (shown by the
 * fragment), and the state kept across the fragment's recreation.
 */
abstract class BaseViewModel(application: Application) : BaseViewModel2(application) {

    private val messages = MutableLiveData<String>()

    fun getLiveData(): MutableLiveData<String> = messages

    open fun saveState(outState: Bundle) {
    }

    open fun restoreState(savedInstanceState: Bundle) {
    }
}
