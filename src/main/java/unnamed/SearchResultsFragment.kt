/*
 * Shows search results as a track list whose adapter, title, empty text and two progress bars
 * follow the view model's LiveData, while shared state holders force full redraws. onViewCreated
 * wires the buttons, the list and a pagination scroll listener, then initializes the view model.
 * onResume and onPause register and unregister the view model's listeners.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import mix.mixupload.R

class SearchResultsFragment : BaseFragment3<SearchViewModel>(), PlaylistActions {

    /**
     * Created once per fragment, so it outlives each view; onDestroyView detaches it from the
     * list.
     */
    private val adapter = PlaylistAdapter2(this)
    override fun getLayoutId(): Int = R.layout.fragment_search_results

    override fun getViewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner) {
            // Only the first part of the items pair, the list, is used here.
            adapter.submitList(it.first)
            // The full redraw rebinds every visible row even when the submitted list is unchanged.
            adapter.notifyDataSetChanged()
        }
        viewModel.loadingEvents.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.progressBarInner).visibility = if (it) View.VISIBLE else View.GONE
        }
        // Any emission redraws every row; the emitted value itself is not read.
        ScreenHolder.states.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        PlaylistStateHolder.states.observe(
            viewLifecycleOwner, PlaylistStateObserver(this)
        )
        viewModel.title.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.titleTextView).text = it
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.emptyText).visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.refreshing.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.bottomProgressBar).visibility = if (it) View.VISIBLE else View.GONE
        }
        // A finished download redraws the rows.
        viewModel.log.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    override fun getScreenKey(): String = "SEARCH_RESULTS_KEY"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.toggleDrawerButton).setOnClickListener {
            getNavigator()?.openDrawer()
        }
        requireView().findViewById<ImageButton>(R.id.searchButton).setOnClickListener {
            viewModel.openSearchDrawer()
        }
        // One layout manager serves both the list and the pagination listener.
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.tracksRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.tracksRecyclerView).adapter = adapter
        (requireView().findViewById<RecyclerView>(R.id.tracksRecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        requireView().findViewById<RecyclerView>(R.id.tracksRecyclerView).addOnScrollListener(
            PaginationScrollListener(this, layoutManager)
        )
        // Both bars start hidden until the loading and refreshing observers show them.
        requireView().findViewById<ProgressBar>(R.id.progressBarInner).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.bottomProgressBar).visibility = View.GONE
        // Initialization comes last, once the list, adapter and scroll listener are set up.
        viewModel.initialize(savedInstanceState)
    }
    override fun onPlaylistAction(query: String) {
        // Playlist actions are handled as search queries.
        viewModel.onSearch(query)
    }

    override fun onItemClick(track: Track, position: Int) {
        // The hosting activity may be null here if the fragment is detached.
        viewModel.onTrackAction(
            track,
            position,
            activity,
            "SEARCH_RESULTS_KEY"
        )
    }

    companion object {
        fun newInstance(): SearchResultsFragment = SearchResultsFragment()

        @JvmStatic
        fun getAdapter(fragment: SearchResultsFragment): PlaylistAdapter2 = fragment.adapter
    }

    override fun onDestroyView() {
        // The view may already be gone, hence the safe calls; the fragment keeps its adapter for
        // the next view.
        view?.findViewById<RecyclerView>(R.id.tracksRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // View-model listeners stay active only between onResume and onPause.
        viewModel.unregisterListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerListeners()
    }
}
