package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class ProfileFragment : BaseFragment3<ProfileViewModel>(), ProfileViewContract, Top100ViewContract {
    var expanded = false
    var extraActionsVisible = false
    var viewCache: HashMap<Int, View?>? = null
    val tracksAdapter = PlaylistAdapter2(this)

    companion object {
        fun create() = ProfileFragment()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopListening()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getViewModelClass() = ProfileViewModel::class.java

    override fun observeViewModel() {
        viewModel.stateLive.observe(viewLifecycleOwner, ProfileStateObserver(1, this))
        viewModel.urlNameErrorLive.observe(viewLifecycleOwner, UrlNameObserver(0, this))
        viewModel.itemsLive.observe(viewLifecycleOwner, ProfileItemsObserver(this))
        ScreenHolder.screenLive().observe(viewLifecycleOwner, ProfileEventObserver(0, this))
        PlaylistStateHolder.stateLive().observe(viewLifecycleOwner, PlaylistStateObserver(this))
        viewModel.eventLive.observe(viewLifecycleOwner, ProfileEventObserver(1, this))
        viewModel.urlNameLive.observe(viewLifecycleOwner, UrlNameObserver(1, this))
        viewModel.profileLive.observe(viewLifecycleOwner, ProfileDataObserver(this))
        viewModel.loadingLive.observe(viewLifecycleOwner, ProfileStateObserver(2, this))
        viewModel.saveSuccessLive.observe(viewLifecycleOwner, ProfileStateObserver(0, this))
    }

    override fun onStart() {
        super.onStart()
        viewModel.startListening()
    }

    override val layoutId = mix.mixupload.R.layout.fragment_profile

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
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached == null) {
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
        outState.putBoolean("expanded", expanded)
        outState.putBoolean("extraActionsVisible", extraActionsVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            expanded = it.getBoolean("expanded")
            extraActionsVisible = it.getBoolean("extraActionsVisible")
        }
        updateCollapsingLayout()
        updateExtraActions()
        (findCachedView(ViewIds.extraActionsButton) as ImageButton).setOnClickListener(ProfileClickListener(0, this))
        (findCachedView(ViewIds.copyLinkButton) as TextView).setOnClickListener(ProfileClickListener(1, this))
        (findCachedView(ViewIds.openInBrowserButton) as TextView).setOnClickListener(ProfileClickListener(2, this))
        (findCachedView(ViewIds.shareButton) as TextView).setOnClickListener(ProfileClickListener(3, this))
        (findCachedView(ViewIds.collapseButton) as ImageButton).setOnClickListener(ProfileClickListener(4, this))
        (findCachedView(ViewIds.playlistsRecyclerView) as RecyclerView).setLayoutManager(LinearLayoutManager(context,
            RecyclerView.HORIZONTAL, false))
        (findCachedView(ViewIds.backButton) as ImageButton).setOnClickListener(ProfileClickListener(5, this))
        val layoutManager = LinearLayoutManager(context)
        (findCachedView(ViewIds.tracksRecyclerView) as RecyclerView).setLayoutManager(layoutManager)
        (findCachedView(ViewIds.tracksRecyclerView) as RecyclerView).adapter = tracksAdapter
        ((findCachedView(ViewIds.tracksRecyclerView) as RecyclerView).itemAnimator as
                    SimpleItemAnimator).supportsChangeAnimations = false
        (findCachedView(ViewIds.nestedScrollView) as NestedScrollView).setOnScrollChangeListener(PaginationScrollListener2(this,
            layoutManager))
        (findCachedView(ViewIds.tryAgainButton) as Button).setOnClickListener(ProfileClickListener(6, this))
        CommonUtils.styleProgressBar(findCachedView(ViewIds.progressBarInner) as ProgressBar)
        CommonUtils.styleProgressBar(findCachedView(ViewIds.tracksProgressBar) as ProgressBar)
        CommonUtils.styleProgressBar(findCachedView(ViewIds.bottomProgressBar) as ProgressBar)
        viewModel.init(savedInstanceState)
    }

    override val profileKey = "ANOTHER_PROFILE_KEY"

    override fun onShareLinkReady(link: String) {
        viewModel.updateUrlName(link)
    }

    override fun openPlaylist(track: Track, index: Int) {
        viewModel.onPlaylistTrackAction(track, index, activity, profileKey)
    }
}
