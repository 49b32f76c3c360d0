/*
 * Dialog button handler that starts a playlist search with the trimmed input, skips blank text,
 * and always dismisses the dialog.
 */
package unnamed

import android.content.DialogInterface
import android.widget.EditText

class NameInputClickListener(
    val input: EditText,
    val host: PlaylistsDrawerFragment
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, w: Int) {
        input.text.toString()
            .trim()
            .let {
                if (it.isNotEmpty()) host.viewModel.searchPlaylists(it)
            }
        d.dismiss()
    }
}
