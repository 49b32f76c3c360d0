package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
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
      if (result is Result.Success) {
        genderModel().isMale = result.data.category == "M"
        view.findViewById<TextView>(ViewIds.genderTextView).text = when (result.data.category) {
          "M" -> getString(R.string.gender_male)
          "F" -> getString(R.string.gender_female)
          else -> ""
        }
      }
    }
    // The gender chosen in the dialog is sent, and the profile shown again once it is saved.
    ViewModelProvider(this).get(ChooseGenderViewModel::class.java).genderState.observe(viewLifecycleOwner) { state ->
      if (state is ChangeGenderState.Success) {
        loadProfile()
      } else if (state is ChangeGenderState.Error) {
        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
      }
    }
  }

  /** The dialog's model, which the activity holds so that its request outlives the dialog. */
  private fun genderModel(): ChooseGenderViewModel = ViewModelProvider(requireActivity()).get(ChooseGenderViewModel::class.java)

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
    view.findViewById<View>(ViewIds.genderLayout).setOnClickListener {
      ChooseGenderDialog().show(childFragmentManager, "ChooseGenderDialog")
    }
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
