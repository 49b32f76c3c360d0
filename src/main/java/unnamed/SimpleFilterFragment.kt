/*
 * A filter screen whose rows come from SearchDrawerHost's choices: each emission rebuilds every
 * row, and each row reads its item's selection and toggles it through the view model. Back and
 * save both only navigate back, so a choice takes effect when it is toggled.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mix.mixupload.R

/**
 * One search filter other than style (type, vocal, instruments or atmosphere): its choices, as in
 * the style filter screen.
 */
class SimpleFilterFragment : BaseFragment3<SearchDrawerHost>() {

  override fun getViewModelClass(): Class<SearchDrawerHost> = SearchDrawerHost::class.java

  override fun getLayoutId(): Int = R.layout.fragment_filter

  override fun getScreenKey(): String = "SIMPLE_FILTER_KEY"

  private val rowsAdapter = FilterRowsAdapter()

  override fun observeViewModel() {
    viewModel.choices.observe(viewLifecycleOwner) { items ->
      rowsAdapter.show(items.map { item -> FilterRowsAdapter.Row(item.name, { item.isSelected }, { viewModel.toggleChoice(item) }) })
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.backButton).setOnClickListener { navigateBack() }
    // Save does the same as back; any toggled choice was already passed to the view model when
    // tapped.
    view.findViewById<View>(ViewIds.saveButton).setOnClickListener { navigateBack() }
    view.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(requireContext())
    view.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = rowsAdapter
    viewModel.trackScreen(savedInstanceState)
    viewModel.loadChoices()
  }

  override fun onDestroyView() {
    // rowsAdapter lives as long as the fragment, so it is detached here to let the destroyed
    // view's RecyclerView drop its holders.
    view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = null
    super.onDestroyView()
  }

  companion object {
    @JvmStatic
    fun newInstance(): SimpleFilterFragment = SimpleFilterFragment()
  }
}
