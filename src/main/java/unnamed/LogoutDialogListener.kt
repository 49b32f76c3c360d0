package unnamed

import android.content.DialogInterface

/** Signs out once the user confirms it on the profile screen. */
class LogoutDialogListener(private val fragment: MyProfileFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.logout(fragment.requireActivity())
    }
}
