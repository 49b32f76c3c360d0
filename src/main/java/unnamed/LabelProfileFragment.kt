/*
 * Shows a label's profile page: its header, its playlists, a paged track list, an extra-actions
 * panel, and error and progress states. The fragment observes the LabelViewModel's live data and
 * binds each update to views. Clicks, scrolls and list callbacks go back to the view model. Views
 * are found through a per-id cache, which is emptied when the view is destroyed. A saved flag
 * restores whether the extra-actions panel is open after the fragment is recreated.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import mix.mixupload.R

class LabelProfileFragment : BaseFragment<LabelViewModel>(), PlaylistActions, PlaylistActionListener {

    private var viewCache: HashMap<Int, View?>? = null

    override fun getViewModelClass(): Class<LabelViewModel> {
        return LabelViewModel::class.java
    }

    override fun observeViewModel() {
        with(viewModel) {
            // loadingLiveData and loadingEvents (observed below) drive the same inner progress
            // bar, so the latest value from either one wins.
            loadingLiveData.observe(viewLifecycleOwner, Observer { isLoading ->
                showProgress(isLoading)
            })
            // The label message and the URL message both go through showMessage, so the latest one
            // replaces the earlier one in the error layout.
            labelLiveData.observe(viewLifecycleOwner, Observer {
                showMessage(it)
            })
            profileLiveData.observe(viewLifecycleOwner, Observer {
                setTracks(it)
            })
            // Shared holders are observed with viewLifecycleOwner, so the observers detach when
            // the view is destroyed. The track on show takes its play state in the list.
            ScreenHolder.getStates().observe(viewLifecycleOwner, Observer {
                onPlaylistPlayingStateChanged(it)
            })
            PlaylistStateHolder.getStates().observe(viewLifecycleOwner, Observer {
                onPlaylistPlayingStateChanged(it)
            })

            // This feeds the bottom page loader. A null value counts as not loading.
            saveEnabledLiveData.observe(viewLifecycleOwner, Observer {
                setLoading(it ?: false)
            })

            urlLiveData.observe(viewLifecycleOwner, Observer {
                showMessage(it)
            })



            tracksLiveData.observe(viewLifecycleOwner, Observer {
                setTracks(it)
            })

            // This is the second observer on profileLiveData. Both observers run on every profile
            // update; this one fills the URL text from getLabelUrl().
            profileLiveData.observe(viewLifecycleOwner, Observer {
                (findCachedView(R.id.artistUrlTextView) as TextView).text = getLabelUrl()
            })

            loadingEvents.observe(viewLifecycleOwner, Observer { isLoading ->
                showProgress(isLoading)
            })
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.updateLabelName(getScreenKey())
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStartObserving()
    }

    /**
     * tracksAdapter is a fragment field and outlives the view. Detaching it before super lets the
     * old RecyclerView go. Emptying the cache afterwards stops views of the destroyed layout from
     * being returned for the next one.
     */
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)?.adapter = null
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_label_profile
    }

    override fun getScreenKey(): String {
        return "LABEL_PROFILE_KEY"
    }


    /**
     * Flips the panel flag and applies it straight away. The flag is also what onSaveInstanceState
     * stores.
     */
    private fun toggleExtraActions() {
        extraActionsVisible = !extraActionsVisible
        updateExtraActionsVisibility()
    }

    /**
     * When the flag is set, the panel becomes visible and is raised above its siblings. Otherwise
     * it is GONE and takes no layout space. The cast throws if the lookup returns no LinearLayout.
     */
    fun updateExtraActionsVisibility() {
        if (extraActionsVisible) {
            val layout = findCachedView(ViewIds.extraActionsLayout) as LinearLayout
            layout.visibility = View.VISIBLE
            layout.bringToFront()
        } else {
            (findCachedView(ViewIds.extraActionsLayout) as LinearLayout).visibility = View.GONE
        }
    }

    /**
     * Open state of the extra-actions panel. It starts false, is saved in onSaveInstanceState and
     * is read back in onViewCreated.
     */
    private var extraActionsVisible = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("extraActionsVisible", extraActionsVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is restored only on recreation. On a first creation it keeps its false default
        // before the visibility is applied.
        if (savedInstanceState != null) {
            extraActionsVisible = savedInstanceState.getBoolean("extraActionsVisible")
        }
        updateExtraActionsVisibility()
        (findCachedView(ViewIds.extraActionsButton) as ImageButton).setOnClickListener { toggleExtraActions() }
        (findCachedView(ViewIds.copyLinkButton) as TextView).setOnClickListener { viewModel.copyLabelUrl() }
        (findCachedView(ViewIds.openInBrowserButton) as TextView).setOnClickListener { viewModel.openLabelUrl(activity) }
        (findCachedView(ViewIds.shareButton) as TextView).setOnClickListener { viewModel.shareLabel(activity) }
        // Follow is the artist page's button: a label is subscribed to.
        findCachedView(R.id.followButton)?.visibility = View.GONE
        (findCachedView(ViewIds.playlistsRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (findCachedView(ViewIds.backButton) as ImageButton).setOnClickListener { navigateBack() }
        // This layout manager is kept in a local so the scroll listener below can ask it for the
        // last visible position.
        val layoutManager = LinearLayoutManager(context)
        (findCachedView(ViewIds.tracksRecyclerView) as RecyclerView).layoutManager = layoutManager
        (findCachedView(ViewIds.tracksRecyclerView) as RecyclerView).adapter = tracksAdapter
        ((findCachedView(ViewIds.tracksRecyclerView) as RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Requests the next page once the last track becomes visible while scrolling down
        (findCachedView(ViewIds.nestedScrollView) as NestedScrollView).setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY && layoutManager.findLastVisibleItemPosition() == tracksAdapter.itemCount - 1) {

                // Example: with 20 tracks, scrolling down until position 19 is visible calls
                // onScroll(19, 20). Scrolling up, or scrolling while an earlier row is last, never
                // requests a page.
                viewModel.onScroll(layoutManager.findLastVisibleItemPosition(), tracksAdapter.itemCount)
            }
        }
        (findCachedView(ViewIds.tryAgainButton) as Button).setOnClickListener {
            viewModel.onClearUrl()
        }
        (findCachedView(ViewIds.progressBarInner) as ProgressBar).setupProgress()
        (findCachedView(ViewIds.tracksProgressBar) as ProgressBar).setupProgress()
        (findCachedView(ViewIds.bottomProgressBar) as ProgressBar).setupProgress()
        // Loading starts last, once the listeners and the adapter are in place. It receives the
        // saved state, which is null on a first creation.
        viewModel.onLoadProfile(savedInstanceState)
    }

    // Looks up views once per id and keeps them until the cache is cleared
    fun findCachedView(id: Int): View? {
        // The map is created on first use. On a miss the id is looked up in the current root view,
        // and the result is stored even when it is null. A null entry is therefore looked up again
        // on the next call. With no view, the method returns null and caches nothing.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(id)
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    companion object {
        @JvmStatic fun newInstance() = LabelProfileFragment()
    }

    /**
     * The adapter is built with the fragment, not the view, and is constructed with this fragment.
     * It is reattached in onViewCreated whenever the view is recreated.
     */
    private val tracksAdapter = PlaylistAdapter2(this)

    override fun onPlaylistAction(text: String) {
        viewModel.updateLabelName(text)
    }

    override fun onPlaylistClicked(playlist: LabelPlaylist) {
        viewModel.onTracksChanged(playlist)
    }

    override fun onItemClick(track: Track, position: Int) {
        // The screen key is written out here. It matches the value returned by getScreenKey().
        viewModel.onTrackAction(track, position, activity, "LABEL_PROFILE_KEY")

    }

    private fun showProgress(isLoading: Boolean?) {
        findCachedView(ViewIds.progressBarInner)?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }

    /**
     * An empty or missing message hides the error and its retry button.
     */
    private fun showMessage(message: String?) {
        (findCachedView(ViewIds.errorTextView) as TextView?)?.text = message
        findCachedView(ViewIds.errorLayout)?.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The label's name, picture, subscribers and playlists, and its subscribe button.
     */
    private fun setTracks(profile: ArtistProfile?) {
        // A null profile leaves the header as it was.
        if (profile == null) return
        (findCachedView(R.id.toolbarLabel) as TextView).text = profile.name
        (findCachedView(R.id.artistPageFollowersCountTextView) as TextView).text = profile.subscribersCount
        (findCachedView(R.id.artistPagePlaylistsCountTextView) as TextView).text = profile.playlists.size.toString()
        // Any further binding of the profile is left to a new ProfileViewBinder, created for each
        // update.
        ProfileViewBinder<Any>(this).onChanged(profile)
    }

    private fun setTracks(tracks: Pair<List<Track>, Int>?) {
        // Only the list in the pair is used; its position is ignored. A null pair passes null to
        // the adapter.
        tracksAdapter.submitList(tracks?.first)
        // notifyDataSetChanged then rebinds every row, not only the rows that changed.
        tracksAdapter.notifyDataSetChanged()
    }

    /**
     * The page loader at the bottom of the list.
     */
    private fun setLoading(loading: Boolean) {
        findCachedView(ViewIds.bottomProgressBar)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun onPlaylistPlayingStateChanged(track: Track?) {
        // A null state from either holder is ignored. Otherwise the adapter marks that track as
        // current.
        if (track != null) {
            tracksAdapter.setCurrentTrack(track)
        }
    }
}
