/*
 * Shows the currently playing track, its details and a comments list in a fragment backed by
 * TrackViewModel. Each LiveData of the view model, plus the shared ScreenHolder states, is
 * observed on the view lifecycle through small observer classes that receive this fragment, and
 * each button gets a CurrentTrackClickListener told apart by a number. renderTrack writes one
 * Track into the views. The view model listens to the player only between onStart and onStop, and
 * its initialize call comes after every view and listener is set up.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_current_track.*
import mix.mixupload.R

class CurrentTrackFragment2 : BaseFragment3<TrackViewModel>() {

  /**
   * Created once per fragment instance, so the same adapter is reattached each time the view is
   * recreated.
   */
  val adapter = CommentsAdapter()

  override fun onDestroyView() {
    // The adapter outlives the view, so it is detached here to drop the RecyclerView's reference
    // to it.
    view?.findViewById<RecyclerView>(R.id.commentsRecyclerView)?.adapter = null
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // Paired with stopListeningToPlayer in onStop, so player updates arrive only while the
    // fragment is started.
    viewModel.listenToPlayer()
  }

  override fun onStop() {
    super.onStop()
    viewModel.stopListeningToPlayer()
  }

  override fun getViewModelClass(): Class<TrackViewModel> { return TrackViewModel::class.java }

  /**
   * Observers are bound to viewLifecycleOwner and removed with the view; one TrackObserver class
   * serves five sources, each given a different number from 0 to 4.
   */
  override fun observeViewModel(){
    viewModel.playerData.observe(viewLifecycleOwner, TrackObserver(0, this))
    viewModel.titleData.observe(viewLifecycleOwner, TitleObserver(this))
    ScreenHolder.getStates().observe(viewLifecycleOwner, StatesObserver(this))
    viewModel.commentsData.observe(viewLifecycleOwner, CommentsObserver(this))
    viewModel.loadingData.observe(viewLifecycleOwner, TrackObserver(1, this))
    viewModel.errorData.observe(viewLifecycleOwner, TrackObserver(2, this))
    viewModel.loadedData.observe(viewLifecycleOwner, TrackObserver(3, this))
    viewModel.followData.observe(viewLifecycleOwner, TrackObserver(4, this))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Every click handler is a CurrentTrackClickListener; the numbers 0 to 13 are each used once
    // across the fourteen views below.
    tryAgainButton.setOnClickListener(CurrentTrackClickListener(5, this))
    likeButton.setOnClickListener(CurrentTrackClickListener(6, this))
    addPlaylistButton.setOnClickListener(CurrentTrackClickListener(7, this))
    sendToFriendButton.setOnClickListener(CurrentTrackClickListener(8, this))
    downloadButton.setOnClickListener(CurrentTrackClickListener(9, this))
    sendCommentButton.setOnClickListener(CurrentTrackClickListener(10, this))
    tryLoadingCommentsButton.setOnClickListener(CurrentTrackClickListener(11, this))
    vkButton.setOnClickListener(CurrentTrackClickListener(12, this))
    faceBookButton.setOnClickListener(CurrentTrackClickListener(13, this))
    // faceBookButton keeps its listener but is hidden right after it is set.
    faceBookButton.visibility = View.GONE
    twitterButton.setOnClickListener(CurrentTrackClickListener(0, this))
    shareButton.setOnClickListener(CurrentTrackClickListener(1, this))
    userInfoTextView.setOnClickListener(CurrentTrackClickListener(2, this))
    labelTextView.setOnClickListener(CurrentTrackClickListener(3, this))
    typeTextView.setOnClickListener(CurrentTrackClickListener(4, this))
    // Both progress bars take the accent colour for their indeterminate animation.
    progressBarInner.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))
    commentProgressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))

    val layoutManager = LinearLayoutManager(requireContext())


    commentsRecyclerView.layoutManager = layoutManager
    commentsRecyclerView.adapter = adapter
    (commentsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    // Scrolling is watched on the outer layout rather than on the RecyclerView, with the comments
    // layout manager passed along.
    mainLayout.setOnScrollChangeListener(
      CommentsScrollListener(this, layoutManager)
    )
    viewModel.initialize(savedInstanceState)
  }


  /**
   * Counts are shown as the strings Track holds; the user, label and release rows are hidden
   * together with their dividers when their text is empty.
   */
  fun renderTrack(track: Track) {
    titleTextView.text = track.title
    artistNameTextView.text = track.artistName
    timesListenedTextView.text = track.timesListened

    // An empty cover URL is turned into null so that Picasso shows the placeholder drawable.
    Picasso.get().load(track.coverUrl.ifEmpty { null }).placeholder(R.drawable.empty_track_cover).into(trackCoverImageView)
    likeButton.setImageResource(
      if (track.isLiked) R.drawable.ic_like_red_48 else R.drawable.ic_like_grey_48
    )
    likesCountTextView.text = track.likesCount
    addPlaylistButton.setImageResource(
      if (track.isInPlaylist) R.drawable.ic_add_playlist_red_48
      else R.drawable.ic_add_playlist_grey_48
    )
    addedToPlaylistsCountTextView.text = track.addedToPlaylistsCount
    sendToFriendCountTextView.text = track.sendToFriendCount
    downloadCountTextView.text = track.downloadCount
    if (track.userName.isEmpty()) {
      userNameLayout.visibility = View.GONE
      userNameDividerView.visibility = View.GONE
    } else {
      userNameLayout.visibility = View.VISIBLE
      userNameDividerView.visibility = View.VISIBLE
      userInfoTextView.text = track.userInfo
    }
    styleTextView.text = track.style
    if (track.label.isEmpty()) {
      labelLayout.visibility = View.GONE
      labelDividerView.visibility = View.GONE
    } else {
      labelLayout.visibility = View.VISIBLE
      labelDividerView.visibility = View.VISIBLE
      labelTextView.text = track.label
    }
    if (track.releaseInfo.isEmpty()) {
      releaseLayout.visibility = View.GONE
      releaseDividerView.visibility = View.GONE
    } else {
      releaseLayout.visibility = View.VISIBLE
      releaseDividerView.visibility = View.VISIBLE
      releaseTextView.text = track.releaseInfo
    }
    yearTextView.text = track.year
    typeTextView.text = track.bpm

    // With no artists the artists view is not touched, so it keeps whatever text an earlier call
    // set.
    if (track.artists.isNotEmpty()) {
      // Names are joined with ", ": artists A and B give "A, B".
      var artistsText = ""
      track.artists.forEachIndexed { index, artist ->
        if (index > 0) artistsText += ", "
        artistsText += artist.name
      }
      val span = SpannableString(artistsText)
      track.artists.forEach { artist ->
        val clickableSpan = ArtistSpan(artist, this, span, artistsText)
        span.setSpan(
          clickableSpan,
          artistsText.indexOf(artist.name),
          artistsText.indexOf(artist.name) + artist.name.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      artistsTextView.run {
        text = span
        // LinkMovementMethod makes the spans respond to taps, and the transparent highlight hides
        // the tap colour.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
      }
    }
  }

  override fun getLayoutId(): Int { return R.layout.fragment_current_track }
  override fun getScreenKey() : String { return "CURRENT_TRACK_SCREEN_KEY" }


  companion object {
    /**
     * Takes no arguments; the view model's initialize gets its input from the saved state.
     */
    fun newInstance(): CurrentTrackFragment2 {
      return CurrentTrackFragment2()
    }
  }
}
