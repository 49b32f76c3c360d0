/*
 * Shows the feed settings as a horizontal strip of tabs above a single list of rows. The selected
 * tab decides the rows. The style tab shows the view model's styles. Other tabs show search
 * results, whose clicks add or remove filters through the filter manager. Typing reaches the view
 * model through a QueryTextWatcher and tab changes through onSubgenreChosen. The screen's data is
 * loaded by loadScreen once the views are set up.
 */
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
 * and saving. A style is chosen whole by a click; a long click opens its sub styles.
 */
class FeedSettingsFragment : BaseFragment3<FeedSettingsViewModel>(), SubgenreSelectListener {

  private val tabsAdapter = SubgenreAdapter2(this)

  private val rowsAdapter = FilterRowsAdapter()

  /**
   * The last style list from the view model, kept so that showStyles can draw it again when the
   * style tab is picked.
   */
  private var styles = ArrayList<StyleFilter>()

  override fun getViewModelClass(): Class<FeedSettingsViewModel> = FeedSettingsViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_feed_settings

  override fun getScreenKey(): String = "FEED_SETTINGS_KEY"

  /**
   * With no tab selected, the style tab counts as chosen.
   */
  private fun chosenTab(): String = tabsAdapter.items.firstOrNull { it.selected }?.id ?: "FEED_FILTER_STYLE_ID"

  override fun observeViewModel() {
    viewModel.loadingLiveData.observe(viewLifecycleOwner) {
      requireView().findViewById<View>(ViewIds.progressBar).visibility = if (it) View.VISIBLE else View.GONE
    }
    viewModel.defaultSettingsData.observe(viewLifecycleOwner) {
      styles = it
      // Styles that arrive while another tab is open are stored but not shown.
      if (chosenTab() == "FEED_FILTER_STYLE_ID") showStyles()
    }
    viewModel.searchResults.observe(viewLifecycleOwner) { items ->
      val tab = chosenTab()
      if (tab != "FEED_FILTER_STYLE_ID") {
        rowsAdapter.show(items.map { item ->
          FilterRowsAdapter.Row(item.name, { item.selected }, {
            // The row reads item.selected each time it binds. Flipping it right after the filter
            // call makes the adapter's redraw show the new choice.
            if (item.selected) viewModel.filterManager.removeFilter(item, tab) else viewModel.filterManager.addFilter(item, tab)
            item.selected = !item.selected
          })
        })
      }
    }
  }

  private fun showStyles() {
    val repository = viewModel.filterManager.playlistRepository
    rowsAdapter.show(styles.map { style ->
      FilterRowsAdapter.Row(style.name, { style.state == 2 }, {
        // State 2 marks a style chosen whole. A click turns 2 into 0, and any other state into 2.
        style.state = if (style.state == 2) 0 else 2
        repository.applyStyleFilter(style)
      }, {
        // The long click stores the style id under FEED_FILTER_STYLE_ID, where the view model's id
        // reads it back. It then registers the sub style screen and navigates there.
        PrefsUtil.putString(SessionManager.getPrefManager().preferences, "FEED_FILTER_STYLE_ID", style.id)
        AppConfig.addScreen("SUB_STYLE_FILTER_KEY")
        viewModel.navigation.postValue(MainNavigationParams("SUB_STYLE_FILTER_KEY", false, false, 0, 0, null, 60))
      })
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.backButton).setOnClickListener { navigateBack() }
    view.findViewById<View>(ViewIds.saveButton).setOnClickListener {
      viewModel.viewModelScope.launch { saveFeedSettings(viewModel, styles, styles) }
    }
    val filtersRecyclerView = view.findViewById<RecyclerView>(ViewIds.filtersRecyclerView)
    filtersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    // The tabs adapter outlives the view, so tabs are added only the first time; otherwise every
    // view creation would repeat them.
    if (tabsAdapter.items.isEmpty()) {
      tabsAdapter.items.addAll(viewModel.filterManager.playlistRepository.getFilterTabs())
    }
    filtersRecyclerView.adapter = tabsAdapter
    val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
    recyclerView.layoutManager = LinearLayoutManager(requireContext())
    recyclerView.adapter = rowsAdapter
    view.findViewById<EditText>(ViewIds.searchEditText).addTextChangedListener(QueryTextWatcher(this))
    // With no saved state an empty Bundle is passed, so loadScreen always gets a Bundle.
    val state = savedInstanceState ?: Bundle()
    viewModel.viewModelScope.launch { viewModel.loadScreen(state) }
  }

  override fun onDestroyView() {
    view?.findViewById<RecyclerView>(ViewIds.filtersRecyclerView)?.adapter = null
    view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = null
    super.onDestroyView()
  }

  /**
   * The chips report the tab's name; the tab's id picks what is shown.
   */
  override fun onSubgenreChosen(name: String) {
    // A name that matches no tab is ignored.
    val tab = tabsAdapter.items.firstOrNull { it.name == name }?.id ?: return
    if (tab == "FEED_FILTER_STYLE_ID") showStyles()
    viewModel.filterStyleChanged(tab)
  }

  companion object {
    @JvmStatic
    fun newInstance(): FeedSettingsFragment = FeedSettingsFragment()

    @JvmStatic
    fun getSubgenreState(fragment: FeedSettingsFragment): SubgenreAdapter2 = fragment.tabsAdapter
  }
}
