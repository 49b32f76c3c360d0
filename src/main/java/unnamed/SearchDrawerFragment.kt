/*
 * Shows the search drawer's query field and filter rows and passes clicks on them to the view
 * model. The view model's filters feed the list, and its last query fills the text field.
 * onViewCreated attaches the three button listeners and the list's layout manager before
 * initialize(savedInstanceState), so the view model starts with the screen's controls in place.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mix.mixupload.R

/**
 * The search screen of the drawer: the query field and the filter rows (style, type, vocal,
 * instruments, atmosphere) that lead to their filter screens.
 */
class SearchDrawerFragment : BaseFragment3<SearchViewModel2>(), SearchItemListener {

  override fun getViewModelClass(): Class<SearchViewModel2> = SearchViewModel2::class.java

  override fun getLayoutId(): Int = R.layout.fragment_search_drawer

  override fun getScreenKey(): String = "SEARCH_DRAWER_KEY"

  /**
   * Looks the view up again on each call, and requireView throws if the fragment has no view yet.
   */
  fun findCachedView(id: Int): View = requireView().findViewById(id)

  override fun observeViewModel() {
    // Each new filter list gets a new adapter that reports row clicks to this fragment; observing
    // with viewLifecycleOwner ends with the view.
    viewModel.filters.observe(viewLifecycleOwner) { items ->
      (findCachedView(ViewIds.filtersRecyclerView) as RecyclerView).adapter = SearchResultsAdapter(items, this)
    }
    viewModel.lastQuery.observe(viewLifecycleOwner) {
      (findCachedView(ViewIds.searchEditText) as EditText).setText(it)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.toggleDrawerButton).setOnClickListener(ClickHandler2(0, this))
    view.findViewById<View>(ViewIds.searchButton).setOnClickListener(ClickHandler2(1, this))
    view.findViewById<View>(ViewIds.clearTextButton).setOnClickListener(ClickHandler2(2, this))
    // Without a layout manager the RecyclerView lays out no rows.
    view.findViewById<RecyclerView>(ViewIds.filtersRecyclerView).layoutManager = LinearLayoutManager(requireContext())
    viewModel.initialize(savedInstanceState)
  }

  companion object {
    @JvmStatic
    fun newInstance(): SearchDrawerFragment = SearchDrawerFragment()

    /**
     * The toolbar's action button opens the drawer.
     */
    @JvmStatic
    fun onActionButtonClick(fragment: SearchDrawerFragment) {
      // When no navigator is attached, the click does nothing.
      fragment.getNavigator()?.openDrawer()
    }
  }
}
