package unnamed

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.Observer

/**
 * The send-to-friend dialog's loading state: the spinner shows while the list or the search loads.
 */
class ProfileObserver(private val fragment: SendFriendFragment<*>) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        fragment.findViewById<ProgressBar>(ViewIds.progressBarInner).visibility = if (loading) View.VISIBLE else View.GONE
    }
}

/**
 * The message of a failed load: it shows, with the try again button; an empty one hides the button.
 */
class StatusObserver(private val fragment: SendFriendFragment<*>) : Observer<String> {
    override fun onChanged(message: String) {
        val failed = message.isNotEmpty()
        fragment.findViewById<Button>(ViewIds.tryAgainButton).visibility = if (failed) View.VISIBLE else View.GONE
        if (failed) {
            fragment.requireContext().showMessage(message)
        }
    }
}

/**
 * Index 0: the track is being sent (the spinner shows). Index 1: the track is sent (the dialog
 * closes).
 */
class ClickAdapter(private val index: Int, private val fragment: SendFriendFragment<*>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (index == 0) {
            fragment.findViewById<ProgressBar>(ViewIds.progressBarInner).visibility = if (value) View.VISIBLE else View.GONE
        } else if (value) {
            fragment.dismiss()
        }
    }
}
