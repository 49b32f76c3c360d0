package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import mix.mixupload.R

/**
 * The tracks of the genre chosen in the drawer, paged as the list scrolls, with date, country and
 * skip-listened filters.
 */
class GenresFragment : BaseFragment3<GenreFilterViewModel>(), PlaylistActions {

  private val adapter = PlaylistAdapter2(this)

  override fun getViewModelClass(): Class<GenreFilterViewModel> = GenreFilterViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_genres

  override fun getScreenKey(): String = "GENRE_KEY"

  fun findViewById(id: Int): View = requireView().findViewById(id)

  private fun setVisible(id: Int, visible: Boolean) {
    requireView().findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun observeViewModel() {
    viewModel.itemsResult.observe(viewLifecycleOwner) {
      adapter.submitList(it.first)
      adapter.notifyDataSetChanged()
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

    val layoutManager = LinearLayoutManager(requireContext())
    val tracksRecyclerView = view.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)
    tracksRecyclerView.layoutManager = layoutManager
    tracksRecyclerView.adapter = adapter
    (tracksRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    tracksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) {
          viewModel.updateFilter(adapter.itemCount, layoutManager.findLastVisibleItemPosition())
        }
      }
    })
    view.findViewById<ProgressBar>(ViewIds.progressBarInner).visibility = View.GONE
    // Runs last, after views and listeners are set up, with any saved state.
    viewModel.initialize(savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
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
    viewModel.onTrackAction(track, position, activity, getScreenKey())
  }

  companion object {
    @JvmStatic
    fun newInstance(): GenresFragment = GenresFragment()

    @JvmStatic
    fun getAdapter(fragment: GenresFragment): PlaylistAdapter2 = fragment.adapter
  }
}
