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
import com.bumptech.glide.Glide
import mix.mixupload.R

class ArtistProfileFragment : BaseFragment<ArtistProfileViewModel>(), PlaylistActions,
    PlaylistActionListener {

    override fun getViewModelClass(): Class<ArtistProfileViewModel> {
        return ArtistProfileViewModel::class.java
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
     * and re-added when the view is recreated.
     */
    override fun observeViewModel() {
        /**
         * Main
         */
        viewModel.getLoadingLive().observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.getNameLive().observe(viewLifecycleOwner) { requireView().findViewById<TextView>(
            ViewIds.toolbarLabel).text = it }
        viewModel.getTracksLive().observe(viewLifecycleOwner) { tracksAdapter.setData(it) }
        // Any screen or playlist state change rebinds every row, so per-row state reflects the new
        // value.
        ScreenHolder.getStates().observe(viewLifecycleOwner) {
            tracksAdapter.notifyDataSetChanged()
        }
        PlaylistStateHolder.getStates()
            .observe(viewLifecycleOwner) { tracksAdapter.notifyDataSetChanged() }

        /**
         * Albums
         */
        viewModel.getPlaylistLive().observe(viewLifecycleOwner) {
            // This observer and the profile observer both toggle the last-release views, so
            // whichever emits last decides their visibility.
            setVisible(
                requireView().findViewById<View>(ViewIds.lastReleaseTextView),
                it != null
            )
            setVisible(
                requireView().findViewById<View>(ViewIds.lastReleaseCardView),
                it != null
            )
            if (it != null) {
                // The track title row shows only for non-album playlists. When the playlist is
                // null, these views keep their previous content.
                setVisible(
                    requireView().findViewById<View>(ViewIds.lastReleaseTrackTitleTextView),
                    !it.isAlbum
                )
                requireView().findViewById<TextView>(ViewIds.lastReleaseTitleTextView).text =
                    it.titleSafe
            }
        }

        /**
         * Extra actions
         */
        viewModel.getLinkLive()
            .observe(viewLifecycleOwner) { requireView().findViewById<TextView>(ViewIds.artistUrlTextView).text = it }

        /**
         * Profile info
         */
        viewModel.getProfileLive().observe(viewLifecycleOwner) { profile: ArtistProfileData ->
            val b = profile.profile != null
            setVisible(requireView().findViewById<View>(ViewIds.avatarImageView), b)
            setVisible(requireView().findViewById<View>(ViewIds.artistNameTextView), b)
            setVisible(requireView().findViewById<View>(ViewIds.featuringTextView), b)
            setVisible(requireView().findViewById<View>(ViewIds.lastTracksTextView), b)
            setVisible(requireView().findViewById<View>(ViewIds.lastReleaseTextView), b)
            setVisible(requireView().findViewById<View>(ViewIds.lastReleaseCardView), b)
            if (profile.profile != null) {
                // With no label, the avatar and name keep whatever they showed before, while the
                // counts and tracks still update.
                if (profile.profile.label != null) {
                    Glide.with(requireContext()).load(profile.profile.label.avatar)
                        .into(requireView().findViewById(ViewIds.avatarImageView))
                    requireView().findViewById<TextView>(ViewIds.artistNameTextView).text =
                        profile.profile.label.title
                }
                requireView().findViewById<TextView>(ViewIds.artistPagePlaylistsCountTextView).text =
                    profile.profile.playlistsCount.toString()
                requireView().findViewById<TextView>(ViewIds.artistPageFollowersCountTextView).text =
                    profile.profile.followersCount.toString()
                requireView().findViewById<TextView>(ViewIds.artistPageFollowingCountTextView).text =
                    profile.profile.followingCount.toString()
                tracksAdapter.setTracksPlaylist(profile.tracks.title, profile.tracks.tracks)
            } else {
                // Without a profile, the adapter is reset to an empty title and list, so tracks
                // from an earlier profile are not left on screen.
                tracksAdapter.setTracksPlaylist("", listOf())
            }
        }

        /**
         * Follow
         */
        viewModel.getFollowLive().observe(viewLifecycleOwner) { following: Boolean ->
            requireView().findViewById<TextView>(ViewIds.followButton).text =
                getString(if (following) R.string.button_unfollow else R.string.button_follow)
        }
        viewModel.getInnerProgressLive().observe(viewLifecycleOwner) {
            setVisible(
                requireView().findViewById<View>(ViewIds.progressBarInner),
                it
            )
        }
    }

    fun updateExtraActionsVisibility() {
        if (extraActionsVisible) {
            requireView().findViewById<LinearLayout>(ViewIds.extraActionsLayout).visibility =
                View.VISIBLE
            // bringToFront makes the actions layout draw above its siblings while it is shown.
            requireView().findViewById<LinearLayout>(ViewIds.extraActionsLayout).bringToFront()
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.extraActionsLayout).visibility =
                View.GONE
        }
    }

    /**
     * The key must match the one read in onViewCreated, or the menu state is lost on recreation.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            "extraActionsVisible",
            extraActionsVisible
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before updateExtraActionsVisibility, so the first layout already shows the
        // saved menu state.
        if (savedInstanceState != null) {
            extraActionsVisible =
                savedInstanceState.getBoolean("extraActionsVisible")
        }
        updateExtraActionsVisibility()
        requireView().findViewById<ImageButton>(ViewIds.extraActionsButton).setOnClickListener {
            extraActionsVisible = !extraActionsVisible
            updateExtraActionsVisibility()
        }
        requireView().findViewById<TextView>(ViewIds.copyLinkButton)
            .setOnClickListener(ActionClickListener(1, this))
        requireView().findViewById<TextView>(ViewIds.openInBrowserButton)
            .setOnClickListener(ActionClickListener(2, this))
        requireView().findViewById<TextView>(ViewIds.shareButton)
            .setOnClickListener(ActionClickListener(3, this))
        requireView().findViewById<RecyclerView>(ViewIds.playlistsRecyclerView).layoutManager =
            LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
        requireView().findViewById<ImageButton>(ViewIds.backButton)
            .setOnClickListener(ActionClickListener(4, this))

        /**
         * Tracks
         */
        val layoutManager =
            LinearLayoutManager(context)
        // The same layoutManager goes to LoadMoreScrollListener below. The scrolling happens in
        // the NestedScrollView, so the load-more check listens there and not on the RecyclerView.
        requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).layoutManager =
            layoutManager
        // With change animations disabled, item updates redraw in place without a cross-fade. The
        // cast assumes the default animator, a SimpleItemAnimator.
        requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).adapter = tracksAdapter
        (requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        requireView().findViewById<NestedScrollView>(ViewIds.nestedScrollView)
            .setOnScrollChangeListener(LoadMoreScrollListener(this, layoutManager))
        requireView().findViewById<Button>(ViewIds.tryAgainButton).setOnClickListener(
            ActionClickListener(
                5,
                this
            )
        )
        requireView().findViewById<ProgressBar>(ViewIds.progressBarInner).setupProgressBar()
        requireView().findViewById<ProgressBar>(ViewIds.tracksProgressBar).setupProgressBar()
        requireView().findViewById<ProgressBar>(ViewIds.bottomProgressBar).setupProgressBar()
        // Loading starts last, after the adapter and listeners are attached, and receives the
        // saved state for restoring.
        viewModel.loadArtist(savedInstanceState)
    }

    /**
     * Tracks
     */
    private val tracksAdapter = TracksAdapter(this)
    override fun onNavigate(route: String) {
        viewModel.logScreenEvent(route)
    }

    override fun onTrackClicked(track: Track, position: Int) {
        // Uses the same key that getProfileKey returns.
        viewModel.onTrackAction(track, position, activity, "ARTIST_PROFILE_KEY")
    }

    /**
     * Albums
     */
    override fun onPlaylistClicked(playlist: LabelPlaylist) {
        viewModel.applyFollowChange(playlist)
    }

    /**
     * Extra actions
     */
    private var extraActionsVisible = false
    override fun getProfileKey(): String {
        return "ARTIST_PROFILE_KEY"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_label_profile
    }

    /**
     * Listeners are registered only while resumed: removed in onPause and added again in onResume.
     */
    override fun onPause() {
        super.onPause()
        viewModel.unregisterListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerListeners()
    }

    companion object {
        fun newInstance(): ArtistProfileFragment {
            return ArtistProfileFragment()
        }
    }

}
