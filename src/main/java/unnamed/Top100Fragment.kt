/*
 * Shows a top-100 track list in a RecyclerView fed by SearchViewModel3. New results replace the
 * adapter's list, and suggestion events or changes to the shared ScreenHolder states redraw every
 * row. Other view-model values go to ViewUpdateCallback and UiStateConsumer objects chosen by
 * number, and each button gets a Top100ClickListener told apart by number. The view model listens
 * only between onStart and onStop and is initialized after the views are set up.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.android.synthetic.main.fragment_top_100.*
import mix.mixupload.R

class Top100Fragment : BaseFragment3<SearchViewModel3>(),
  Top100ViewContract, PlaylistActions {

  /**
   * Lives as long as the fragment; onDestroyView detaches it so the destroyed RecyclerView is not
   * kept.
   */
  private val adapter = PlaylistAdapter2(this)

  override fun openTrackMenu(track: Track, index: Int) {
    // Track actions carry this screen's key, the same string getScreenKey returns.
    viewModel. onTrackAction(track, index, activity, "TOP_100_DRAWER_KEY")
  }

  override fun onQueryChanged(query: String) {
    viewModel. search(query)
  }

  /**
   * A playlist action runs a search for its text, and an item click opens the track menu at that
   * position.
   */
  override fun onPlaylistAction(text: String) = onQueryChanged(text)

  override fun onItemClick(track: Track, position: Int) = openTrackMenu(track, position)

  fun findCachedView(id: Int): View? = view?.findViewById(id)

  override fun onDestroyView() {
    view?.findViewById<RecyclerView>(R.id.tracksRecyclerView)?.adapter = null
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    viewModel.startListening()
  }

  override fun onStop() {
    super.onStop()
    viewModel.stopListening()
  }

  override fun getViewModelClass(): Class<SearchViewModel3> { return SearchViewModel3::class.java }

  override fun observeViewModel(){
    viewModel.results.observe(viewLifecycleOwner) {
      // Only the first element of the emitted value is shown; every row is then redrawn.
      adapter.submitList(it.first)
      adapter.notifyDataSetChanged()
    }
    // A finished download, or a change of the shared states, redraws the rows.
    viewModel.suggestions.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    viewModel.keyword.observe(viewLifecycleOwner, ViewUpdateCallback(1, this))
    ScreenHolder.getStates().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    PlaylistStateHolder.state.observe(viewLifecycleOwner, PlaylistStateObserver(this))
    viewModel.loadingEvents.observe(viewLifecycleOwner, UiStateConsumer(2, this))
    viewModel.progressVisible.observe(viewLifecycleOwner, UiStateConsumer(3, this))
    viewModel.startDate.observe(viewLifecycleOwner, ViewUpdateCallback(2, this))
    viewModel.endDate.observe(viewLifecycleOwner, ViewUpdateCallback(3, this))
    viewModel.hasMore.observe(viewLifecycleOwner, UiStateConsumer(0, this))
    viewModel.isFiltered.observe(viewLifecycleOwner, UiStateConsumer(1, this))
    viewModel.filter.observe(viewLifecycleOwner, ViewUpdateCallback(0, this))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Top100ClickListener numbers 0 to 6 are each used once across the seven views below.
    toggleDrawerButton.setOnClickListener(Top100ClickListener(0, this))
    val layoutManager = LinearLayoutManager(requireContext())

    tracksRecyclerView.layoutManager = layoutManager
    tracksRecyclerView.adapter = adapter
    (tracksRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    // The scroll listener receives the same layout manager the RecyclerView uses.
    tracksRecyclerView.addOnScrollListener(
      PlaylistScrollListener(
        this,
        layoutManager)
    )
    tryAgainButton.setOnClickListener(Top100ClickListener(1, this))
    tracksView.setTextValue(getString(R.string.toggle_feed))
    mixesView.setTextValue(getString(R.string.toggle_feed_mixes))
    tracksView.setOnClickListener(Top100ClickListener(2, this))
    mixesView.setOnClickListener(Top100ClickListener(3, this))
    dateView.setOnClickListener(Top100ClickListener(4, this))
    countryTextView.setOnClickListener(Top100ClickListener(5, this))
    skipListenedTracksImageView.setOnClickListener(Top100ClickListener(6, this))
    progressBarInner.setupProgress()
    bottomProgressBar.setupProgress()
    // Runs last, after listeners and views are ready, and receives the saved state.
    viewModel.initialize(savedInstanceState)
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_top_100
  }

  override fun getScreenKey(): String {
    return "TOP_100_DRAWER_KEY"
  }

  companion object {
    fun newInstance(): Top100Fragment {
      return Top100Fragment()
    }

    /**
     * Exposed as a static method so code outside the class can reach the private adapter.
     */
    @JvmStatic
    fun getAdapter(fragment: Top100Fragment): PlaylistAdapter2 = fragment.adapter
  }
}
