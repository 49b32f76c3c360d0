/*
 * Shows the feed settings' sub-styles as toggle rows from settingsData and, on save, hands the
 * current list to the playlist repository's applyFilterSelections. A toggle only flips isSelected
 * on its item, so nothing is applied before save. Both buttons end in close, which clears the
 * FEED_FILTER_STYLE_ID preference and navigates back, so a later visit needs the style chosen
 * again.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import mix.mixupload.R

/**
 * The sub-styles of a style chosen in the feed settings (its id is stored under
 * FEED_FILTER_STYLE_ID); saving puts the choice into the session's feed settings.
 */
class SubStyleFilterFragment : BaseFragment3<FeedSettingsViewModel>() {

  private val rowsAdapter = FilterRowsAdapter()

  override fun getViewModelClass(): Class<FeedSettingsViewModel> = FeedSettingsViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_filter

  override fun getScreenKey(): String = "SUB_STYLE_FILTER_KEY"

  override fun observeViewModel() {
    viewModel.settingsData.observe(viewLifecycleOwner) { items ->
      rowsAdapter.show(items.map { item ->
        FilterRowsAdapter.Row(item.name, { item.isSelected }, { item.isSelected = !item.isSelected })
      })
    }
  }

  private fun close() {
    viewModel.clearPreference("FEED_FILTER_STYLE_ID")
    navigateBack()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.backButton).setOnClickListener { close() }
    view.findViewById<View>(ViewIds.saveButton).setOnClickListener {
      // With no list loaded yet, save applies nothing but still closes.
      viewModel.settingsData.value?.let { viewModel.filterManager.playlistRepository.applyFilterSelections(it) }
      close()
    }
    view.findViewById<TextView>(ViewIds.filterNameTextView).setText(R.string.choose_style)
    val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
    recyclerView.layoutManager = LinearLayoutManager(requireContext())
    recyclerView.adapter = rowsAdapter
    // A missing saved state becomes an empty Bundle, so loadScreen never receives null.
    viewModel.viewModelScope.launch { viewModel.loadScreen(savedInstanceState ?: Bundle()) }
  }

  override fun onDestroyView() {
    view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = null
    super.onDestroyView()
  }

  companion object {
    @JvmStatic
    fun newInstance(): SubStyleFilterFragment = SubStyleFilterFragment()
  }
}
