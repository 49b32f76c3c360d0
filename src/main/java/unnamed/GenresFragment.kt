/*
 * Connects the genre screen's views to GenreFilterViewModel. The model's LiveData drives the track
 * list, the sub-genre row, the titles, and the progress, retry, error and empty views. Clicks and
 * scrolls call back into the model. One table of four endings both sets up the ending tabs and
 * marks which one is selected. The model starts observing in onResume and stops in onPause.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import mix.mixupload.R
import mix.mixupload.presentation.main.genre.SelectableWhiteItemView

/**
 * The tracks of the genre chosen in the drawer, paged as the list scrolls, with date, country and
 * skip-listened filters.
 */
class GenresFragment : BaseFragment3<GenreFilterViewModel>(), PlaylistActions {

  /**
   * Created with this fragment as its PlaylistActions. The companion's getAdapter also hands it
   * out.
   */
  private val adapter = PlaylistAdapter2(this)

  private val subGenresAdapter = FilterRowsAdapter()

  /**
   * The four lists of a genre, each with the view that chooses it.
   */
  private val endings = listOf(
    Triple("PLAYLIST_ENDING_NEW_TRACKS", ViewIds.newTracksView, R.string.genre_new_tracks),
    Triple("PLAYLIST_ENDING_NEW_MIXES", ViewIds.newMixesView, R.string.genre_new_mixes),
    Triple("PLAYLIST_ENDING_TOP_TRACKS", ViewIds.topTracksView, R.string.genre_top_tracks),
    Triple("PLAYLIST_ENDING_TOP_MIXES", ViewIds.topMixesView, R.string.genre_top_mixes)
  )

  /**
   * Marks only the tab whose key equals ending. An empty or unknown ending leaves all four tabs
   * unmarked.
   */
  private fun showEnding(ending: String) {
    for ((key, id, _) in endings) {
      requireView().findViewById<SelectableWhiteItemView>(id).selected = key == ending
    }
  }

  /**
   * Starts the chosen list from the top; the tasks of the model set the ending and load.
   */
  private fun chooseEnding(ending: String) {
    showEnding(ending)
    // Resets the saved last visible position to 0 before the reload starts.
    viewModel.lastVisiblePos = 0
    viewModel.loading.value = true
    // Each ending goes to a different model task. Any key not listed, including
    // PLAYLIST_ENDING_NEW_TRACKS, falls through to scheduleDateUpdate.
    when (ending) {
      "PLAYLIST_ENDING_NEW_MIXES" -> viewModel.scheduleSearchUpdate(false, true)
      "PLAYLIST_ENDING_TOP_TRACKS" -> viewModel.scheduleUpdate(false, true)
      "PLAYLIST_ENDING_TOP_MIXES" -> viewModel.clearScheduleUpdate(false, true)
      else -> viewModel.scheduleDateUpdate(false, true)
    }
  }

  override fun getViewModelClass(): Class<GenreFilterViewModel> = GenreFilterViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_genres

  override fun getScreenKey(): String = "GENRE_KEY"

  fun findViewById(id: Int): View = requireView().findViewById(id)

  private fun setVisible(id: Int, visible: Boolean) {
    requireView().findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun observeViewModel() {
    // Only the first part of the pair is shown. The full notify after submitList redraws every
    // row, even when the list itself is unchanged.
    viewModel.itemsResult.observe(viewLifecycleOwner) {
      adapter.submitList(it.first)
      adapter.notifyDataSetChanged()
    }
    viewModel.subGenres.observe(viewLifecycleOwner) { items ->
      subGenresAdapter.show(items.map { item ->
        FilterRowsAdapter.Row(item.text, { item.selected }, {
          // The selection lives in the items themselves. Tapping one row clears the flag on all
          // the others, and each row's lambda reads item.selected whenever the row is drawn.
          items.forEach { it.selected = it == item }
          viewModel.selectSubGenre(item)
        })
      })
      // Each new sub-genre list re-marks the tabs from the saved ending. A null ending becomes
      // empty, which leaves no tab marked.
      showEnding(GenreFilterViewModel.getInteractor(viewModel).getSavedSubGenreData().playlistEnding.orEmpty())
    }
    viewModel.title.observe(viewLifecycleOwner) {
      requireView().findViewById<TextView>(ViewIds.titleTextView).text = it
    }
    viewModel.subtitle.observe(viewLifecycleOwner) {
      requireView().findViewById<TextView>(ViewIds.subTitleTextView).text = it
    }
    viewModel.loading.observe(viewLifecycleOwner) { setVisible(ViewIds.progressBarInner, it) }
    viewModel.retryVisible.observe(viewLifecycleOwner) { setVisible(ViewIds.tryAgainButton, it) }
    viewModel.errorVisible.observe(viewLifecycleOwner) { setVisible(ViewIds.errorLayout, it) }
    viewModel.emptyVisible.observe(viewLifecycleOwner) { setVisible(ViewIds.emptyView, it) }
    // Set while the next page is being fetched.
    viewModel.filterApplied.observe(viewLifecycleOwner) { setVisible(ViewIds.bottomProgressBar, it) }
    // Any change in these shared holders redraws every row.
    ScreenHolder.states.observe(viewLifecycleOwner) {
      adapter.notifyDataSetChanged()
    }
    PlaylistStateHolder.states.observe(viewLifecycleOwner) {
      adapter.notifyDataSetChanged()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.toggleDrawerButton).setOnClickListener {
      getNavigator()?.openDrawer()
    }
    view.findViewById<View>(ViewIds.tryAgainButton).setOnClickListener { viewModel.loadGenres() }
    view.findViewById<View>(ViewIds.dateView).setOnClickListener {
      // The date stays locked while a page is loading.
      if (viewModel.canClickDateView) {
        viewModel.showDatePicker(requireContext())
      }
    }
    view.findViewById<View>(ViewIds.countryTextView).setOnClickListener { viewModel.showSubGenreDialog(requireContext()) }
    view.findViewById<View>(ViewIds.skipListenedTracksImageView).setOnClickListener { viewModel.toggleSkipTracks() }

    val subGenresRecyclerView = view.findViewById<RecyclerView>(ViewIds.stylePartsRecyclerView)
    subGenresRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    subGenresRecyclerView.adapter = subGenresAdapter
    // Gives each tab its text and a click that starts that list. The same table later decides
    // which tab shows as selected.
    for ((key, id, text) in endings) {
      val endingView = view.findViewById<SelectableWhiteItemView>(id)
      endingView.setTextValue(getString(text))
      endingView.setOnClickListener { chooseEnding(key) }
    }

    val layoutManager = LinearLayoutManager(requireContext())
    val tracksRecyclerView = view.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)
    tracksRecyclerView.layoutManager = layoutManager
    tracksRecyclerView.adapter = adapter
    (tracksRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    tracksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // RecyclerView also calls onScrolled with zero offsets after a layout, and this check
        // skips those calls. Only a real scroll passes the item count and the last visible
        // position to the model.
        if (dy != 0) {
          viewModel.updateFilter(adapter.itemCount, layoutManager.findLastVisibleItemPosition())
        }
      }
    })
    // The inner progress bar starts hidden, and the loading LiveData shows it again.
    view.findViewById<ProgressBar>(ViewIds.progressBarInner).visibility = View.GONE
    // Runs last, after views and listeners are set up, with any saved state.
    viewModel.initialize(savedInstanceState)
  }

  override fun onDestroyView() {
    // Both adapters live in fields for as long as the fragment does. Detaching them lets the
    // destroyed views be released.
    view?.findViewById<RecyclerView>(ViewIds.stylePartsRecyclerView)?.adapter = null
    view?.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)?.adapter = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Paired with stopObserving in onPause, so the model observes only while the screen is
    // resumed.
    viewModel.startObserving()
  }

  override fun onPause() {
    super.onPause()
    viewModel.stopObserving()
  }

  override fun onPlaylistAction(text: String) {
    viewModel.search(text)
  }

  override fun onItemClick(track: Track, position: Int) {
    // activity may be null here. The screen key tells the model which screen the action came from.
    viewModel.onTrackAction(track, position, activity, getScreenKey())
  }

  companion object {
    @JvmStatic
    fun newInstance(): GenresFragment = GenresFragment()

    /**
     * Exposes the private track adapter to code outside this class.
     */
    @JvmStatic
    fun getAdapter(fragment: GenresFragment): PlaylistAdapter2 = fragment.adapter
  }
}
