package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mix.mixupload.R

/** Lets the user download over Wi-Fi only or over any network; the choice is stored at once. */
class ChooseDownloadNetworkDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prefs = SessionManager.getPrefManager().preferences
        val wifiOnly = prefs.getBoolean("IS_WI_FI_ONLY_V5", true)
        val choices = arrayOf(getString(R.string.main_screens_wifi_only), getString(R.string.main_screens_any_network))
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(choices, if (wifiOnly) 0 else 1) { dialog, which ->
                prefs.edit().putBoolean("IS_WI_FI_ONLY_V5", which == 0).apply()
                (parentFragment as? MyProfileMusicFragment)?.viewModel?.refreshState()
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChooseDownloadNetworkDialogFragment()
    }
}
