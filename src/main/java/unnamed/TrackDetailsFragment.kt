/*
 * Shows one track's details and its paged comment list, driving a TrackViewModel2 subclass.
 * onViewCreated attaches click handlers, sets up the comments RecyclerView and a scroll listener
 * that requests more comments, and only then calls viewModel.init. observeViewModel subscribes to
 * the view model's LiveData and renders track data, like state, loading, error and readiness
 * flags, and it also reacts to the shared ScreenHolder states. bindTrackDetails fills the track
 * fields, hides the user, label and release rows when their value is empty, and builds a line of
 * clickable artist names.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import android.widget.EditText
import android.widget.Toast
import mix.mixupload.R
import mix.mixupload.presentation.main.MainActivity

/**
 * Subclasses supply the view lookup through the abstract findViewById, and this class calls it
 * again on every access.
 */
abstract class TrackDetailsFragment<T : TrackViewModel2> : BaseViewModelFragment<T>() {

    /**
     * The adapter belongs to the fragment rather than to a view, so it outlives view recreation
     * and is detached in onDestroyView.
     */
    private val adapter  = CommentsAdapter()

    abstract fun <V : View> findViewById(@IdRes id: Int): V

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the fragment leaves the foreground.
        viewModel.pausePlayback()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the track is loaded again whenever the screen comes back.
        viewModel.loadTrack()
    }

    override fun observeViewModel() {
        viewModel.getTrackData().observe(viewLifecycleOwner, Observer { trackData ->
            if (trackData != null) bindTrackDetails(trackData)
        })
        viewModel.getSearchResults().observe(viewLifecycleOwner, Observer { commentsData ->
            adapter.update(commentsData)
            // Each comments result resets the retry text and makes it clickable again.
            findViewById<TextView>(ViewIds.tryLoadingCommentsButton).text = getString(R.string.try_loading_comments)
            findViewById<TextView>(ViewIds.tryLoadingCommentsButton).isClickable = true

        })
        viewModel.getIsLiked().observe(viewLifecycleOwner, Observer {
            // The like icon is also set in bindTrackDetails from the track's isLiked, so whichever
            // update arrives last decides the icon.
            if (it) {
                findViewById<ImageButton>(ViewIds.likeButton).setImageResource(R.drawable.ic_like_red_48)
            } else {
                findViewById<ImageButton>(ViewIds.likeButton).setImageResource(R.drawable.ic_like_grey_48)
            }
        })

        ScreenHolder.states.observe(viewLifecycleOwner, Observer { state ->
            if (state != ScreenHolder.NO_SCREEN) {
                when (state) {
                    ScreenHolder.FAQ -> startWebAddScreen(Constants.ADD_SCREENS_FAQ_ID)
                    ScreenHolder.SPEED -> startWebAddScreen(Constants.ADD_SCREENS_SPEED_ID)
                    ScreenHolder.BANNER -> startWebAddScreen(Constants.ADD_SCREENS_BANNER_ID)
                    ScreenHolder.KNOWLEDGE_BASE -> startWebAddScreen(Constants.ADD_SCREENS_KNOWLEDGE_BASE_ID)
                    ScreenHolder.PROMO -> startWebAddScreen(Constants.ADD_SCREENS_PROMO_ID)
                    ScreenHolder.INTERSTITIAL -> {
                        // The comparison with true fails for both false and a null router, so a
                        // missing router falls back to navigateBack.
                        if (interstitialNeedMainScreenRouter?.needRoute() == true) {
                            val bundle = Bundle()
                            // The bundle tags the interstitial as coming from the track screen
                            // before the router adds its own entries through getBundle.
                            bundle.putInt(Constants.ADD_SCREENS_INTERSTITIAL_KEY, Constants.ADD_SCREENS_INTERSTITIAL_TRACK_ID)
                            interstitialNeedMainScreenRouter?.getBundle(bundle)
                            (activity as? MainActivity)?.mainScreenRouter?.navigateTo(MainScreen.INTERSTITIAL, null, bundle)
                        } else navigateBack()
                    }
                    else -> Unit
                }
            }
        })


        viewModel.getIsRefreshing().observe(viewLifecycleOwner, Observer {
            // Refreshing uses the inner progress bar, while comment loading uses the separate
            // comment bar below.
            findViewById<ProgressBar>(ViewIds.progressBarInner).visibility = (if (it) View.VISIBLE else View.GONE)
        })

        viewModel.getIsLoading().observe(viewLifecycleOwner, Observer {
                findViewById<ProgressBar>(ViewIds.commentProgressBar).visibility = (if (it) View.VISIBLE else View.GONE)
        })

        viewModel.getIsError().observe(viewLifecycleOwner, Observer {
            // The error flag only toggles the retry text's visibility; its text and clickability
            // are reset when new comments arrive.
            findViewById<TextView>(ViewIds.tryLoadingCommentsButton).visibility = (if (it) View.VISIBLE else View.GONE)
        })
        viewModel.getSearchQuery().observe(viewLifecycleOwner, Observer {
            // A null value is skipped, so no toast is shown for it.
            if (it != null) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })

        // hasPremium is read once, when the observers are registered, and wrapped in a new
        // LiveData, so this observer fires for that one value.
        MutableLiveData(viewModel.hasPremium()).observe(viewLifecycleOwner, Observer {
            findViewById<ImageView>(R.id.trackPremiumImageView).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        viewModel.getIsReady().observe(viewLifecycleOwner, Observer {
            // Null is treated as not ready: the spinner and retry button show, and the end layout
            // is hidden and not focusable.
            findViewById<ProgressBar>(ViewIds.progressBar).visibility = if (it == true) View.GONE else View.VISIBLE
            findViewById<Button>(ViewIds.tryAgainButton).visibility = if (it == true) View.GONE else View.VISIBLE
            findViewById<ConstraintLayout>(R.id.endLayout).visibility = if (it == true) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(R.id.endLayout).isFocusable = it == true
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViewById<ImageButton>(ViewIds.backButton).setOnClickListener { navigateBack() }
        findViewById<Button>(ViewIds.tryAgainButton).setOnClickListener { viewModel.loadTrack() }
        findViewById<ImageView>(ViewIds.playPauseIconImageView)
                .setOnClickListener { viewModel.playTrack(requireContext()) }

        // Clicks do nothing until a track is loaded, and then the track's id is passed to
        // loadByQuery.
        findViewById<ImageButton>(ViewIds.likeButton).setOnClickListener { viewModel.track?.let { viewModel.loadByQuery(it.id) } }
        findViewById<ImageButton>(ViewIds.addPlaylistButton).setOnClickListener { viewModel.showTrackPanel(activity, getScreenKey()) }
        findViewById<ImageButton>(ViewIds.sendToFriendButton).setOnClickListener { viewModel.showTrack(activity, getScreenKey()) }
        findViewById<ImageButton>(ViewIds.downloadButton).setOnClickListener { viewModel.downloadTrack() }
        // The comment text is trimmed before it is submitted.
        findViewById<ImageButton>(ViewIds.sendCommentButton).setOnClickListener { viewModel.submitComment(findViewById<EditText>(ViewIds.commentEditText).text.toString().trim()) }
        findViewById<TextView>(ViewIds.tryLoadingCommentsButton).setOnClickListener { viewModel.loadSearchResults() }


        findViewById<ImageButton>(ViewIds.vkButton).setOnClickListener { viewModel.shareToVk(activity) }
        findViewById<ImageButton>(ViewIds.faceBookButton).setOnClickListener { viewModel.shareViaLink(this) }
        findViewById<ImageButton>(ViewIds.faceBookButton).visibility = View.GONE

        findViewById<ImageButton>(ViewIds.twitterButton).setOnClickListener { viewModel.shareToTwitter(activity) }
        findViewById<ImageButton>(ViewIds.shareButton).setOnClickListener { viewModel.shareTrack(activity) }
        findViewById<TextView>(ViewIds.userInfoTextView).setOnClickListener { viewModel.openAnotherProfile() }
        findViewById<TextView>(ViewIds.labelTextView).setOnClickListener { viewModel.openLabelProfile() }
        findViewById<TextView>(ViewIds.typeTextView).setOnClickListener { viewModel.openSearchDrawer() }
        findViewById<ProgressBar>(ViewIds.commentProgressBar).setupProgress()
        findViewById<ProgressBar>(ViewIds.progressBarInner).setupProgress()

        val lowLayoutManager = LinearLayoutManager(requireContext())
        findViewById<RecyclerView>(ViewIds.commentsRecyclerView).layoutManager = lowLayoutManager
        findViewById<RecyclerView>(ViewIds.commentsRecyclerView).adapter = adapter
        (findViewById<RecyclerView>(ViewIds.commentsRecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        findViewById<NestedScrollView>(ViewIds.mainLayout).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY >= findViewById<RecyclerView>(ViewIds.commentsRecyclerView).height - findViewById<NestedScrollView>(ViewIds.mainLayout).height && scrollY > oldScrollY) {
                val visibleItemCount = lowLayoutManager.childCount
                val totalItemCount = lowLayoutManager.itemCount
                val pastVisibleItems = lowLayoutManager.findFirstVisibleItemPosition()
                val mLoading = adapter.needLoadMoreComments()
                    if (mLoading) {
                        // More comments are loaded only when the adapter says more exist and the
                        // visible count plus the first visible position reaches the total, for
                        // example 5 + 15 ≥ 20.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount)
                            viewModel.loadSearchResults()
                    }

            }
        })

        // init runs after every listener is attached, and it receives the saved state and the
        // screen key.
        viewModel.init(savedInstanceState, getScreenKey())
    }

    private fun bindTrackDetails(messageItem: Track) {
        // The player listener is removed before the new track's fields are bound.
        viewModel.removePlayerListener()
        findViewById<TextView>(ViewIds.titleTextView).text = messageItem.title
        findViewById<TextView>(ViewIds.artistNameTextView).text = messageItem.artistName
        findViewById<TextView>(ViewIds.timesListenedTextView).text = messageItem.timesListened
        findViewById<ImageView>(ViewIds.trackCoverImageView).loadImage(messageItem.coverUrl, R.drawable.empty_track_cover)
        findViewById<ImageButton>(ViewIds.likeButton).setImageResource(if (messageItem.isLiked) R.drawable.ic_like_red_48 else R.drawable.ic_like_grey_48)
        findViewById<TextView>(ViewIds.likesCountTextView).text = messageItem.likesCount
        findViewById<ImageButton>(ViewIds.addPlaylistButton).setImageResource(if (messageItem.isAddedToPlaylist) R.drawable.ic_add_playlist_red_48 else R.drawable.ic_add_playlist_grey_48)
        findViewById<TextView>(ViewIds.addedToPlaylistsCountTextView).text = messageItem.addedToPlaylistsCount
        findViewById<TextView>(ViewIds.sendToFriendCountTextView).text = messageItem.sendToFriendCount
        findViewById<TextView>(ViewIds.downloadCountTextView).text = messageItem.downloadCount
        // Visibility depends on userName, but the text shown comes from userInfo.
        if (messageItem.userName.isEmpty()) {
            findViewById<LinearLayout>(ViewIds.userNameLayout).visibility = View.GONE
            findViewById<View>(ViewIds.userNameDividerView).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ViewIds.userNameLayout).visibility = View.VISIBLE
            findViewById<View>(ViewIds.userNameDividerView).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.userInfoTextView).text = messageItem.userInfo
        }
        findViewById<TextView>(ViewIds.styleTextView).text = messageItem.style
        val label = messageItem.label
        if (label.isEmpty()) {
            findViewById<LinearLayout>(ViewIds.labelLayout).visibility = View.GONE
            findViewById<View>(ViewIds.labelDividerView).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ViewIds.labelLayout).visibility = View.VISIBLE
            findViewById<View>(ViewIds.labelDividerView).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.labelTextView).text = label
        }
        val release = messageItem.release
        if (release.isEmpty()) {
            findViewById<LinearLayout>(ViewIds.releaseLayout).visibility = View.GONE
            findViewById<View>(ViewIds.releaseDividerView).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ViewIds.releaseLayout).visibility = View.VISIBLE
            findViewById<View>(ViewIds.releaseDividerView).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.releaseTextView).text = release
        }
        findViewById<TextView>(ViewIds.yearTextView).text = messageItem.year
        findViewById<TextView>(ViewIds.typeTextView).text = messageItem.type
        var allArtistsStringPreparation = ""
        // With no artists, the artists text is left unchanged from the previous binding.
        if (messageItem.artists.isNotEmpty()) {
            // Comma-separated artist names, each one made clickable below
            messageItem.artists.forEachIndexed { index, artistItem ->
                if (index > 0) allArtistsStringPreparation += ", "
                allArtistsStringPreparation += artistItem.name
            }
            val allArtistsStringPreparationSpannable = SpannableString(allArtistsStringPreparation)
            var clickableArtistSearchFrom = 0
            messageItem.artists.forEach { artistItem ->
                val clickableArtist = object : ClickableSpan() {
                    override fun onClick(v: View) {
                        viewModel.openArtistProfile(artistItem.urlName)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Overriding without calling super replaces ClickableSpan's default link
                        // style, so only the color is applied and the names are not underlined.
                        ds.color = ContextCompat.getColor(requireContext(), R.color.chewy_pink_5)
                    }
                }
                // The span starts at the name's occurrence after the previous artist's span. For
                // "Al, Al", the spans cover indices 0 to 2 and 4 to 6.
                val clickableArtistStartIndex = allArtistsStringPreparation.indexOf(artistItem.name, clickableArtistSearchFrom)
                val clickableArtistEndIndex = clickableArtistStartIndex + artistItem.name.length
                clickableArtistSearchFrom = clickableArtistEndIndex
                // Exclusive bounds on both ends keep text inserted at a name's edges out of its
                // span.
                allArtistsStringPreparationSpannable.setSpan(clickableArtist, clickableArtistStartIndex, clickableArtistEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            findViewById<TextView>(ViewIds.artistsTextView).apply {
                text = allArtistsStringPreparationSpannable
                // The TextView needs LinkMovementMethod to route taps to the spans, and the
                // transparent highlight hides the tap background.
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
            }
        }
    }


    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView so the destroyed RecyclerView stops
        // referencing the adapter that the fragment keeps. The safe call covers a view that is
        // already null.
        view?.findViewById<RecyclerView>(ViewIds.commentsRecyclerView)?.adapter = null
        super.onDestroyView()

        clearViewCache()
    }

    override fun getLayoutId(): Int {
        // Supplies the layout that the base fragment inflates.
        return R.layout.fragment_track_details
    }
}

/**
 * The main screen has no ad router of its own: there is no ad service, so no interstitial to route to.
 */
private val MainActivity.mainScreenRouter: MainScreenRouter?
    get() = null
