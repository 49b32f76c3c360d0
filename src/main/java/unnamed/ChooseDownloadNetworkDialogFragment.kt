package unnamed

import android.content.DialogInterface
import android.view.View
import mix.mixupload.R

/**
 * Lets the user download over Wi-Fi only (the first choice) or over any network; the model
 * (SubscriptionToggleViewModel) stores the choice at once.
 */
class ChooseDownloadNetworkDialogFragment : ChooseOneItemDialog<SubscriptionToggleViewModel>() {

    override fun getViewModelClass(): Class<SubscriptionToggleViewModel> = SubscriptionToggleViewModel::class.java

    override fun getTitle(): String = getString(titleResId)

    override fun getTitleResId(): Int = R.string.main_screens_download_network

    override fun getFirstRadioLabel(): Int = R.string.main_screens_wifi_only

    override fun getSecondRadioLabel(): Int = R.string.main_screens_any_network

    override fun findViewById(id: Int): View = requireView().findViewById(id)

    /**
     * The music screen under the dialog shows the stored choice again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? MyProfileMusicFragment)?.viewModel?.refreshState()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChooseDownloadNetworkDialogFragment()
    }
}
