/*
 * Shows an artist's page with a profile header, a horizontal row of playlists, a vertical track
 * list and a hidden panel of link actions. The view model feeds the screen through LiveData
 * observed in observeViewModel. onViewCreated attaches click handlers, layout managers and
 * progress bars, and calls loadArtist as its last step. The fragment saves one flag of its own,
 * the extra-actions panel's visibility, across recreation. View-model listeners are registered in
 * onResume and removed in onPause.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import mix.mixupload.R

/**
 * Passes itself as the callback to both PlaylistAdapter2 for track rows and SubgenreAdapter for
 * the playlist row.
 */
class ArtistProfileFragment : BaseFragment<ArtistProfileViewModel>(), PlaylistActions,
    PlaylistActionListener {

    override fun getViewModelClass(): Class<ArtistProfileViewModel> {
        return ArtistProfileViewModel::class.java
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and its requireView lookups run only while a view exists.
     */
    override fun observeViewModel() {
        /**
         * Main
         */
        viewModel.loadingLive.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.nameLive.observe(viewLifecycleOwner) { requireView().findViewById<TextView>(
            R.id.toolbarLabel).text = it }
        // tracksLive carries a pair, and only its first element is shown, with null entries
        // removed; if the value or its first element is null, null is submitted.
        viewModel.tracksLive.observe(viewLifecycleOwner) {
            tracksAdapter.submitList(it?.first?.filterNotNull())
            tracksAdapter.notifyDataSetChanged()
        }
        // These shared state holders supply no list data here; any emission only forces a full
        // rebind of the track rows.
        ScreenHolder.getStates().observe(viewLifecycleOwner) {
            tracksAdapter.notifyDataSetChanged()
        }
        PlaylistStateHolder.getStates()
            .observe(viewLifecycleOwner) { tracksAdapter.notifyDataSetChanged() }

        /**
         * Extra actions
         */
        viewModel.linkLive
            .observe(viewLifecycleOwner) { requireView().findViewById<TextView>(R.id.artistUrlTextView).text = it }

        /**
         * Profile info
         */
        viewModel.profileLive.observe(viewLifecycleOwner) { profile: ArtistProfile? ->
            val b = profile != null
            // The avatar, name, featuring and last-tracks views show only while a profile is
            // loaded; a null profile hides all four.
            setVisible(requireView().findViewById<View>(ViewIds.avatarImageView), b)
            setVisible(requireView().findViewById<View>(R.id.artistNameTextView), b)
            setVisible(requireView().findViewById<View>(R.id.featuringTextView), b)
            setVisible(requireView().findViewById<View>(R.id.lastTracksTextView), b)
            if (profile != null) {
                ViewUtils.loadImage(requireView().findViewById(ViewIds.avatarImageView), profile.avatar, R.drawable.default_avatar)
                requireView().findViewById<TextView>(R.id.artistNameTextView).text = profile.name
                // nameLive also writes this label, so the observer that fires last sets the title.
                requireView().findViewById<TextView>(R.id.toolbarLabel).text = profile.name
                requireView().findViewById<TextView>(R.id.artistUrlTextView).text = viewModel.buildArtistUrl()
                // The count is the size of the profile's playlist list, so three playlists show
                // "3"; followers are shown as the string the profile already holds.
                requireView().findViewById<TextView>(R.id.artistPagePlaylistsCountTextView).text =
                    profile.playlists.size.toString()
                requireView().findViewById<TextView>(R.id.artistPageFollowersCountTextView).text =
                    profile.subscribersCount
                // A new adapter replaces the old one on every profile emission instead of updating
                // it.
                requireView().findViewById<RecyclerView>(ViewIds.playlistsRecyclerView).adapter =
                    SubgenreAdapter(profile.playlists, this)
                // followLive writes the same button label, so the latest of the two emissions
                // wins.
                requireView().findViewById<TextView>(R.id.followButton).text =
                    getString(if (profile.isSubscribed) R.string.button_unfollow else R.string.button_follow)
            } else {
                // Without a profile, the adapter is reset to an empty list, so tracks from an
                // earlier profile are not left on screen.
                tracksAdapter.submitList(listOf())
                tracksAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Follow
         */
        viewModel.followLive.observe(viewLifecycleOwner) { following: Boolean ->
            requireView().findViewById<TextView>(R.id.followButton).text =
                getString(if (following) R.string.button_unfollow else R.string.button_follow)
        }
        // A null event counts as false and hides the inner progress bar.
        viewModel.loadingEvents.observe(viewLifecycleOwner) {
            setVisible(
                requireView().findViewById<View>(ViewIds.progressBarInner),
                it == true
            )
        }
    }

    /**
     * The page loader at the bottom of the list.
     */
    private fun setLoading(loading: Boolean?) {
        // A null value is treated as not loading, which hides the bottom loader.
        setVisible(requireView().findViewById(ViewIds.bottomProgressBar), loading == true)
    }

    /**
     * GONE, not INVISIBLE, so hidden views also give up their layout space.
     */
    private fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * bringToFront moves the panel to the end of its parent's child order, so it draws above any
     * sibling it overlaps.
     */
    fun updateExtraActionsVisibility() {
        if (extraActionsVisible) {
            requireView().findViewById<LinearLayout>(ViewIds.extraActionsLayout).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(ViewIds.extraActionsLayout).bringToFront()
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.extraActionsLayout).visibility =
                View.GONE
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read back in onViewCreated.
        outState.putBoolean(
            "extraActionsVisible",
            extraActionsVisible
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a recreated fragment restores the flag; a new one keeps the default false.
        if (savedInstanceState != null) {
            extraActionsVisible =
                savedInstanceState.getBoolean("extraActionsVisible")
        }
        // The stored state is applied before the toggle listener is attached, so the panel opens
        // in its last state.
        updateExtraActionsVisibility()
        requireView().findViewById<ImageButton>(ViewIds.extraActionsButton).setOnClickListener {
            extraActionsVisible = !extraActionsVisible
            updateExtraActionsVisibility()
        }
        requireView().findViewById<TextView>(ViewIds.copyLinkButton)
            .setOnClickListener { viewModel.copyArtistLink() }
        requireView().findViewById<TextView>(ViewIds.openInBrowserButton)
            .setOnClickListener { viewModel.openArtistLink(activity) }
        requireView().findViewById<TextView>(ViewIds.shareButton)
            .setOnClickListener { viewModel.shareArtist(activity) }
        requireView().findViewById<RecyclerView>(ViewIds.playlistsRecyclerView).layoutManager =
            LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
        requireView().findViewById<ImageButton>(ViewIds.backButton)
            .setOnClickListener { navigateBack() }
        requireView().findViewById<TextView>(R.id.followButton)
            .setOnClickListener { viewModel.submitSearch(viewModel.artistProfile?.url) }
        // Subscribe is the label page's button: an artist is followed.
        setVisible(requireView().findViewById(ViewIds.toSubscriptionsButton), false)

        /**
         * Tracks
         */
        val layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).layoutManager =
            layoutManager
        // Change animations are turned off next, so the frequent notifyDataSetChanged rebinds do
        // not cross-fade rows; the cast requires the list's animator to be a SimpleItemAnimator.
        requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).adapter = tracksAdapter
        (requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        // Paging listens to the NestedScrollView's scroll, not the RecyclerView's, and
        // LoadMoreScrollListener gets this fragment and the tracks layout manager.
        requireView().findViewById<NestedScrollView>(ViewIds.nestedScrollView)
            .setOnScrollChangeListener(LoadMoreScrollListener(this, layoutManager))
        requireView().findViewById<Button>(ViewIds.tryAgainButton).setOnClickListener {
            viewModel.resetState()
        }
        requireView().findViewById<ProgressBar>(ViewIds.progressBarInner).setupProgress()
        requireView().findViewById<ProgressBar>(ViewIds.tracksProgressBar).setupProgress()
        requireView().findViewById<ProgressBar>(ViewIds.bottomProgressBar).setupProgress()
        // Loading starts only after adapters, layout managers and listeners are attached; the
        // saved bundle is handed over unchanged.
        viewModel.loadArtist(savedInstanceState)
    }

    /**
     * Tracks
     */
    val tracksAdapter = PlaylistAdapter2(this)
    /**
     * Forwards the adapter's action text to the view model's screen-event log.
     */
    override fun onPlaylistAction(text: String) {
        viewModel.logScreenEvent(text)
    }

    override fun onItemClick(track: Track, position: Int) {
        // Uses the same key that getScreenKey returns.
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
    override fun getScreenKey(): String {
        return "ARTIST_PROFILE_KEY"
    }

    /**
     * The label-profile layout is reused here, which is why onViewCreated hides
     * toSubscriptionsButton.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_label_profile
    }

    /**
     * Together with onResume, this keeps view-model listeners active only while the screen is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        viewModel.unregisterListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerListeners()
    }

    override fun onDestroyView() {
        // tracksAdapter is a field that outlives the view; detaching it before super.onDestroyView
        // drops the adapter's link to the old RecyclerView so that hierarchy can be released.
        view?.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ArtistProfileFragment {
            return ArtistProfileFragment()
        }
    }

}
