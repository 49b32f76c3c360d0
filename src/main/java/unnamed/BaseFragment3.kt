package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the main screen's fragments: inflates the screen's layout, gets its view model and
 * passes the model's navigation requests to the hosting activity.
 */
abstract class BaseFragment3<VM : ViewModel> : Fragment() {

  lateinit var viewModel: VM

  abstract fun getViewModelClass(): Class<VM>

  abstract fun getLayoutId(): Int

  /**
   * The key the screen is shown and tagged under.
   */
  abstract fun getScreenKey(): String

  /**
   * Called once the view exists; observers are bound to viewLifecycleOwner.
   */
  abstract fun observeViewModel()

  open fun clearViewCache() {}

  /**
   * The model as MainActivity's back handling sees it; null for a model that is no track model.
   */
  fun getScreenModel(): TrackViewModel3? = viewModel as? TrackViewModel3

  /**
   * Leaves the screen the way the back button does; null when the host is no ScreenNavigator.
   */
  fun navigateBack(): Unit? = (activity as? ScreenNavigator)?.navigateBack()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this).get(getViewModelClass())
    // The model's own state comes back only when the system recreated the fragment.
    if (savedInstanceState != null) {
      getScreenModel()?.onCreate(savedInstanceState)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(getLayoutId(), container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getScreenModel()?.navigation?.observe(viewLifecycleOwner) { params ->
      (activity as? ScreenNavigator)?.showScreen(params)
    }
    observeViewModel()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    getScreenModel()?.onSaveState(outState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }
}
