/*
 * Wires the support screen's three buttons to navigation and to SupportViewModel, then passes
 * savedInstanceState to trackScreenOnCreate. Nothing is observed, so observeViewModel stays empty.
 */
package unnamed

import android.os.Bundle
import android.view.View
import mix.mixupload.R

/**
 * The support page of my profile: the FAQ opens in the browser, the tickets button opens the
 * tickets screen.
 */
class MyProfileSupportFragment : BaseFragment3<SupportViewModel>() {

  override fun getViewModelClass(): Class<SupportViewModel> = SupportViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_my_profile_support

  override fun getScreenKey(): String = "MY_PROFILE_SUPPORT_SCREEN_KEY"

  override fun observeViewModel() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.backButton).setOnClickListener { navigateBack() }
    // activity is the fragment's nullable host, handed to openInfoPage as it is.
    view.findViewById<View>(ViewIds.goToFaqView).setOnClickListener { viewModel.openInfoPage(activity) }
    view.findViewById<View>(ViewIds.goToTicketsButton).setOnClickListener { viewModel.openTicketsDrawer() }
    viewModel.trackScreenOnCreate(savedInstanceState)
  }

  companion object {
    @JvmStatic
    fun newInstance(): MyProfileSupportFragment = MyProfileSupportFragment()
  }
}
