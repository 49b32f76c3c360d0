package unnamed

import android.content.DialogInterface

/** The avatar choices offered in a list dialog: 0 take a photo, 1 from the gallery, 2 remove. */
class AvatarDialogListener(private val fragment: MyProfileFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val host = fragment.requireActivity()
        when (which) {
            0 -> fragment.viewModel.checkCameraPermission(host, fragment)
            1 -> fragment.viewModel.checkStoragePermission(host, fragment)
            else -> fragment.viewModel.deletePhoto(host)
        }
    }
}
