package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mix.mixupload.R

/**
 * The "about me" part of my profile: leads to the bio and location screens and to the jobs
 * chooser.
 */
class MyProfileAboutFragment : BaseFragment3<MyProfileAboutViewModel>() {

  override fun getViewModelClass(): Class<MyProfileAboutViewModel> = MyProfileAboutViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_my_profile_about

  override fun getScreenKey(): String = "MY_PROFILE_ABOUT_SCREEN_KEY"

  override fun observeViewModel() {
    viewModel.profileResult().observe(viewLifecycleOwner) { result ->
      val view = requireView()
      view.findViewById<View>(ViewIds.progressBar).visibility = if (result is Result.Loading) View.VISIBLE else View.GONE
      view.findViewById<View>(ViewIds.contentLayout).visibility = if (result is Result.Success) View.VISIBLE else View.GONE
      view.findViewById<View>(ViewIds.errorLayout).visibility = if (result is Result.Error) View.VISIBLE else View.GONE
      if (result is Result.Error) {
        view.findViewById<TextView>(ViewIds.errorTextView).text = result.message
      }
    }
  }

  private fun loadProfile() {
    viewModel.viewModelScope.launch { MyProfileAboutGetProfileLambda(viewModel)() }
  }

  /**
   * Opens a screen of my profile the way the view models do: on the back stack, then shown.
   */
  private fun openScreen(screenKey: String) {
    AppConfig.addScreen(screenKey)
    getNavigator()?.showScreen(MainNavigationParams(screenKey, false, false, 0, 0, null, 62))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.backButton).setOnClickListener { navigateBack() }
    view.findViewById<View>(ViewIds.tryAgainButton).setOnClickListener { loadProfile() }
    view.findViewById<View>(ViewIds.bioLayout).setOnClickListener { openScreen("MY_PROFILE_BIO_SCREEN_KEY") }
    view.findViewById<View>(ViewIds.locationLayout).setOnClickListener { openScreen("MY_PROFILE_LOCATION_SCREEN_KEY") }
    view.findViewById<View>(ViewIds.jobsLayout).setOnClickListener {
      ChooseJobsDialogFragment.newInstance().show(childFragmentManager, "ChooseJobsDialogFragment")
    }
    if (savedInstanceState == null) {
      loadProfile()
    }
  }

  companion object {
    @JvmStatic
    fun newInstance(): MyProfileAboutFragment = MyProfileAboutFragment()
  }
}
