/*
 * On confirmation, submits the trimmed input to the fragment's view model only when it is
 * non-empty, and dismisses the dialog either way.
 */
package unnamed

import android.content.DialogInterface
import android.widget.EditText

class UrlNameDialogClickListener(private val input: EditText, private val owner: UrlNameDialog) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, id: Int) {

    val text = input.text.toString().trim()
    val hasText = text.isNotEmpty()

    if (hasText) {
      val vm = owner.fragment.viewModel as BaseAddTrackToPlaylistViewModel
      vm.submitName(text)
    }

    di.dismiss()
  }
}
