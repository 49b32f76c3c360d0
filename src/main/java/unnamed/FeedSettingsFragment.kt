package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import mix.mixupload.R

/**
 * Feed settings: one tab each for styles, artists, labels and users, a search in the chosen tab,
 * and saving.
 */
class FeedSettingsFragment : BaseFragment3<FeedSettingsViewModel>(), SubgenreSelectListener {

  private val tabsAdapter = SubgenreAdapter2(this)

  override fun getViewModelClass(): Class<FeedSettingsViewModel> = FeedSettingsViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_feed_settings

  override fun getScreenKey(): String = "FEED_SETTINGS_KEY"

  override fun observeViewModel() {
    viewModel.loadingLiveData.observe(viewLifecycleOwner) {
      requireView().findViewById<View>(ViewIds.progressBar).visibility = if (it) View.VISIBLE else View.GONE
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.backButton).setOnClickListener { navigateBack() }
    view.findViewById<View>(ViewIds.saveButton).setOnClickListener { viewModel.finish() }
    val filtersRecyclerView = view.findViewById<RecyclerView>(ViewIds.filtersRecyclerView)
    filtersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    filtersRecyclerView.adapter = tabsAdapter
    view.findViewById<EditText>(ViewIds.searchEditText).addTextChangedListener(QueryTextWatcher(this))
    val state = savedInstanceState ?: Bundle()
    viewModel.viewModelScope.launch { viewModel.loadScreen(state) }
  }

  override fun onSubgenreChosen(name: String) {
    viewModel.filterStyleChanged(name)
  }

  companion object {
    @JvmStatic
    fun newInstance(): FeedSettingsFragment = FeedSettingsFragment()

    @JvmStatic
    fun getSubgenreState(fragment: FeedSettingsFragment): SubgenreAdapter2 = fragment.tabsAdapter
  }
}
