package unnamed

import android.app.AlertDialog
import android.widget.EditText
import mix.mixupload.R

/** Asks the name of a new playlist; a name given goes to the fragment's view model. */
class UrlNameDialog(val fragment: BaseListFragment<*>) {

    fun show() {
        val input = EditText(fragment.requireContext())
        input.setSingleLine()
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.new_playlist)
            .setView(input)
            .setPositiveButton(android.R.string.ok, UrlNameDialogClickListener(input, this))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
