package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mix.mixupload.R

/**
 * The sub-styles of a style chosen in the feed settings.
 */
class SubStyleFilterFragment : BaseFragment3<FeedSettingsViewModel>() {

  override fun getViewModelClass(): Class<FeedSettingsViewModel> = FeedSettingsViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_filter

  override fun getScreenKey(): String = "SUB_STYLE_FILTER_KEY"

  override fun observeViewModel() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.backButton).setOnClickListener { navigateBack() }
    view.findViewById<View>(ViewIds.saveButton).setOnClickListener { navigateBack() }
    view.findViewById<TextView>(ViewIds.filterNameTextView).setText(R.string.choose_style)
    view.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(requireContext())
  }

  companion object {
    @JvmStatic
    fun newInstance(): SubStyleFilterFragment = SubStyleFilterFragment()
  }
}
