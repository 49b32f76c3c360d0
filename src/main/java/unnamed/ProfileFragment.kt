/*
 * Shows a profile screen with a horizontal playlist row, a paged track list, an error panel and
 * two toggleable panels. observeViewModel binds the view model's LiveData to progress bars, the
 * error panel and the track adapter. onViewCreated restores the two panel flags, wires buttons and
 * lists, and then calls viewModel.init. Views are looked up through findCachedView and kept in
 * viewCache until the view is destroyed. The view model listens between onStart and onStop.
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

class ProfileFragment : BaseFragment3<ProfileViewModel>(), PlaylistActions {
    /**
     * Whether the collapsing panel is shown; saved in onSaveInstanceState and restored in
     * onViewCreated.
     */
    var expanded = false
    var extraActionsVisible = false
    var viewCache: HashMap<Int, View?>? = null
    /**
     * The adapter lives as long as the fragment and is reattached to each new view in
     * onViewCreated.
     */
    val tracksAdapter = PlaylistAdapter2(this)

    companion object {
        fun create() = ProfileFragment()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopListening()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old RecyclerView and the longer-lived adapter drop their
        // link to each other.
        view?.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)?.adapter = null
        super.onDestroyView()
        // The cache is emptied after the view goes, so findCachedView looks up views again for the
        // next view instead of returning old ones.
        viewCache?.clear()
    }

    override fun getViewModelClass() = ProfileViewModel::class.java

    override fun observeViewModel() {
        // Comparing with true treats a null value as hidden.
        viewModel.loadingEvents.observe(viewLifecycleOwner, Observer { setVisible(ViewIds.progressBarInner, it == true) })
        viewModel.urlNameErrorLive.observe(viewLifecycleOwner, Observer { showError(it) })
        // Only the first component of the pair is shown; notifyDataSetChanged after submitList
        // redraws every row.
        viewModel.itemsLive.observe(viewLifecycleOwner, Observer {
            tracksAdapter.submitList(it?.first)
            tracksAdapter.notifyDataSetChanged()
        })
        // Both player state sources set the current track, so whichever posts last decides the
        // highlighted row.
        ScreenHolder.getStates().observe(viewLifecycleOwner, Observer { if (it != null) tracksAdapter.setCurrentTrack(it) })
        PlaylistStateHolder.getStates().observe(viewLifecycleOwner, Observer { if (it != null) tracksAdapter.setCurrentTrack(it) })
        // urlNameLive feeds the same error panel as urlNameErrorLive.
        viewModel.urlNameLive.observe(viewLifecycleOwner, Observer { showError(it) })
        viewModel.loadingLive.observe(viewLifecycleOwner, Observer { setVisible(ViewIds.tracksProgressBar, it == true) })
        viewModel.saveSuccessLive.observe(viewLifecycleOwner, Observer { setVisible(ViewIds.bottomProgressBar, it == true) })
        viewModel.profileLive.observe(viewLifecycleOwner, ProfileDataObserver(this))
    }

    override fun onStart() {
        super.onStart()
        viewModel.startListening()
    }

    override fun getLayoutId() = mix.mixupload.R.layout.fragment_profile

    /**
     * A missing view, or no view at all, makes this do nothing.
     */
    private fun setVisible(id: Int, visible: Boolean) {
        findCachedView(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * An empty or missing message hides the error and its retry button.
     */
    private fun showError(message: String?) {
        // The panel is shown only for a non-empty message, e.g. "" hides it and "Error" shows it.
        setVisible(ViewIds.errorLayout, !message.isNullOrEmpty())
        (findCachedView(ViewIds.errorTextView) as TextView?)?.text = message
    }

    /**
     * Only the stored flag decides; the collapse button flips expanded and then calls this.
     */
    fun updateCollapsingLayout() {
        if (expanded) {
            (findCachedView(ViewIds.collapsingLayout) as LinearLayout).setVisibility(View.VISIBLE)
        } else {
            (findCachedView(ViewIds.collapsingLayout) as LinearLayout).setVisibility(View.GONE)
        }
    }

    /**
     * Show/hide extra actions panel and bring it to front when visible
     */
    fun updateExtraActions() {
        // bringToFront raises the panel above its siblings so it draws over the content.
        if (extraActionsVisible) {
            val layout = findCachedView(ViewIds.extraActionsLayout) as LinearLayout
            layout.setVisibility(View.VISIBLE)
            layout.bringToFront()
        } else {
            (findCachedView(ViewIds.extraActionsLayout) as LinearLayout).setVisibility(View.GONE)
        }
    }

    fun toggleExtraActions() {
        extraActionsVisible = !extraActionsVisible
        updateExtraActions()
    }

    // Looks up views once and keeps them by id until the cache is cleared
    fun findCachedView(id: Int): View? {
        // The map is created on first use and again after being set to null.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        // A null entry, including one stored for an id not found, triggers a new lookup, so
        // missing views are searched again on each call.
        if (cached == null) {
            // With no view (before the view exists or after it is destroyed) this returns null and
            // caches nothing.
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys must match those read in onViewCreated for the panels to survive recreation.
        outState.putBoolean("expanded", expanded)
        outState.putBoolean("extraActionsVisible", extraActionsVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved state both flags keep their default of false.
        savedInstanceState?.let {
            expanded = it.getBoolean("expanded")
            extraActionsVisible = it.getBoolean("extraActionsVisible")
        }
        // These run after the flags are restored so the panels match them.
        updateCollapsingLayout()
        updateExtraActions()
        (findCachedView(ViewIds.extraActionsButton) as ImageButton).setOnClickListener { toggleExtraActions() }
        (findCachedView(ViewIds.copyLinkButton) as TextView).setOnClickListener { viewModel.copyUrl() }
        (findCachedView(ViewIds.openInBrowserButton) as TextView).setOnClickListener { viewModel.openProfileInBrowser(activity) }
        (findCachedView(ViewIds.shareButton) as TextView).setOnClickListener { viewModel.shareProfile(activity) }
        (findCachedView(ViewIds.collapseButton) as ImageButton).setOnClickListener {
            expanded = !expanded
            updateCollapsingLayout()
        }
        (findCachedView(ViewIds.playlistsRecyclerView) as RecyclerView).setLayoutManager(LinearLayoutManager(context,
            RecyclerView.HORIZONTAL, false))
        (findCachedView(ViewIds.backButton) as ImageButton).setOnClickListener { navigateBack() }
        // The same layout manager goes to the track list and the pagination listener, so the
        // listener reads positions of the list it pages.
        val layoutManager = LinearLayoutManager(context)
        (findCachedView(ViewIds.tracksRecyclerView) as RecyclerView).setLayoutManager(layoutManager)
        (findCachedView(ViewIds.tracksRecyclerView) as RecyclerView).adapter = tracksAdapter
        ((findCachedView(ViewIds.tracksRecyclerView) as RecyclerView).itemAnimator as
                    SimpleItemAnimator).supportsChangeAnimations = false
        (findCachedView(ViewIds.nestedScrollView) as NestedScrollView).setOnScrollChangeListener(PaginationScrollListener2(this,
            layoutManager))
        (findCachedView(ViewIds.tryAgainButton) as Button).setOnClickListener { viewModel.refresh() }
        (findCachedView(ViewIds.progressBarInner) as ProgressBar).setupProgress()
        (findCachedView(ViewIds.tracksProgressBar) as ProgressBar).setupProgress()
        (findCachedView(ViewIds.bottomProgressBar) as ProgressBar).setupProgress()
        // init runs after every view and listener is set up and gets the same saved state.
        viewModel.init(savedInstanceState)
    }

    override fun getScreenKey() = "ANOTHER_PROFILE_KEY"

    /**
     * Text from a playlist item is forwarded as the new URL name.
     */
    override fun onPlaylistAction(text: String) {
        viewModel.updateUrlName(text)
    }

    override fun onItemClick(track: Track, index: Int) {
        viewModel.onTrackAction(track, index, activity, getScreenKey())
    }
}
