package unnamed

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Shows an error message in a dialog over the activity or fragment that observes it. */
class ErrorObserver(private val owner: Any) : Observer<String> {
    override fun onChanged(message: String) {
        if (message.isEmpty()) {
            return
        }
        val context: Context = (owner as? Fragment)?.context ?: owner as? Context ?: return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
