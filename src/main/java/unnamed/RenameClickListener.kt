/*
 * Renames a playlist from a dialog field, sending the trimmed text only when it is non-empty and
 * changed; the dialog is always dismissed.
 */
package unnamed

import android.content.DialogInterface
import android.widget.EditText

class RenameClickListener(
    val input: EditText,
    val host: PlaylistsDrawerFragment,
    val item: Playlist
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val newName = input.text.toString().trim()
        if (item.name != newName && newName.isNotEmpty()) {
            host.viewModel.addToPlaylist(item, newName)
        }
        dialog.dismiss()
    }
}
