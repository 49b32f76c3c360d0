/*
 * Shows the current queue as a track list: the fragment wires a RecyclerView to a PlaylistAdapter2
 * that calls back into it, observes the QueueViewModel and two shared state holders for the view's
 * lifetime, and forwards item clicks and title saves to the view model. The view model's callback
 * is registered only between onResume and onPause, and the list is reloaded each time the view is
 * created.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import mix.mixupload.R

class CurrentPlaylistFragment : BaseFragment3<QueueViewModel>(), PlaylistActions, PlaylistRouter.Owner {
    override fun getLayoutId(): Int {
        return R.layout.fragment_current_playlist
    }

    override fun getViewModelClass(): Class<QueueViewModel> = QueueViewModel::class.java

    /**
     * Created once in init with this fragment as its callback owner, so it outlives each view and
     * must be detached in onDestroyView.
     */
    private val adapter: PlaylistAdapter2
    override fun getScreenKey(): String = QUEUE_SCREEN

    override fun getAdapter(): PlaylistAdapter2 = adapter

    override fun onDestroyView() {
        // Detaching before super lets the old RecyclerView drop its reference to the long-lived
        // adapter.
        view?.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed rather than when the fragment is.
        viewModel.trackPosition.observe(viewLifecycleOwner, TracksObserver(this))
        viewModel.title.observe(viewLifecycleOwner, TitleObserver(this))
        viewModel.errors.observe(viewLifecycleOwner, ObserverAdapter(0, this))
        ScreenHolder.getStates().observe(viewLifecycleOwner, ObserverAdapter(1, this))
        PlaylistStateHolder.getStates().observe(viewLifecycleOwner, PlaylistActionsObserver(this))
        viewModel.busy.observe(viewLifecycleOwner, BusyObserver(this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).adapter = adapter
        val simpleItemAnimator =
            requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).itemAnimator as SimpleItemAnimator
        // The cast requires the RecyclerView's animator to be a SimpleItemAnimator; turning off
        // change animations makes item updates rebind in place without a cross-fade.
        simpleItemAnimator.supportsChangeAnimations = false
        requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView)
            .addOnScrollListener(PlaylistScrollListener(this, linearLayoutManager))
        requireView().findViewById<ProgressBar>(ViewIds.bottomProgressBar).indeterminateTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        // Reload runs after the adapter and scroll listener are attached, so results reach a ready
        // list.
        viewModel.reload()
    }

    override fun onPlaylistAction(str: String) {
        viewModel.saveTitle(str)
    }

    override fun onItemClick(track: Track, i: Int) {
        viewModel.onTrackAction(track, i, activity, QUEUE_SCREEN)
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterCallback()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerCallback()
    }

    companion object {
        private const val QUEUE_SCREEN = "CURRENT_PLAYLIST_SCREEN_KEY"

        fun newInstance(): CurrentPlaylistFragment {
            return CurrentPlaylistFragment()
        }
    }

    init {
        adapter = PlaylistAdapter2(this)
    }
}
