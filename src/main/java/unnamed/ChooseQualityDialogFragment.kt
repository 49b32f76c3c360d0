/*
 * Builds a single-choice dialog with high quality at row 0 and low quality at row 1, and checks
 * the row that matches the current setting. Picking a row stores the preference, tells a parent
 * MyProfileMusicFragment to refresh its state, and closes the dialog.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mix.mixupload.R

/** Lets the user play tracks in high or low quality; the choice is stored at once. */
class ChooseQualityDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prefs = SessionManager.getPrefManager().preferences
        val high = DownloadSettings(SessionManager.getPrefManager()).isHighQualityChosen()
        val choices = arrayOf(getString(R.string.main_screens_high_quality), getString(R.string.main_screens_low_quality))
        // Row 1 is low quality, so picking it stores true under the low-quality key and picking
        // row 0 stores false.
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(choices, if (high) 0 else 1) { dialog, which ->
                prefs.edit().putBoolean("USER_CHOOSE_TRACK_LOW_QUALITY", which == 1).apply()
                (parentFragment as? MyProfileMusicFragment)?.viewModel?.refreshState()
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChooseQualityDialogFragment()
    }
}
