package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Shows each message posted for the fragment as a toast. */
class MessageObserver(private val fragment: Fragment) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.context?.showMessage(value)
    }
}
