package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer

/** Shows the messages of a fragment's view model. */
class ViewModelObserver(private val fragment: ViewModelFragment<*>) : Observer<String> {
    override fun onChanged(message: String) {
        if (!message.isEmpty()) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }
}
