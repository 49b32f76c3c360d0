/*
 * Binds the feed view model to the screen. Observers push the tracks, title, search text, spinners
 * and skip-listened icon into views. Clicks, the keyboard's search key and the paging scroll
 * listener call back into the view model. The list arrives as a pair of tracks and a scroll
 * position. The view model is initialized only once the list and its listeners exist, and it
 * listens only between onResume and onPause.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import mix.mixupload.R

/**
 * The feed: new tracks of the followed styles, artists, labels and users, paged as the list
 * scrolls, with a search, the skip-listened switch and a way to the feed settings.
 */
class FeedDrawerFragment : BaseFragment3<FeedViewModel>(), PlaylistActions {

  /**
   * Created with the fragment, not with its view, so it survives view recreation; onDestroyView
   * detaches it from the list.
   */
  private val adapter = PlaylistAdapter2(this)

  override fun getViewModelClass(): Class<FeedViewModel> = FeedViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_feed

  override fun getScreenKey(): String = "FEED_DRAWER_KEY"

  override fun observeViewModel() {
    viewModel.feedLiveData.observe(viewLifecycleOwner) {
      adapter.submitList(it.first)
      // A full refresh follows every submission, so a repost of the same list value still redraws
      // each row.
      adapter.notifyDataSetChanged()
      // The position the list is shown from: 0 after a reload from the top.
      requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).scrollToPosition(it.second)
    }
    viewModel.toolbarTitle.observe(viewLifecycleOwner) {
      requireView().findViewById<TextView>(ViewIds.titleTextView).text = it
    }
    viewModel.searchQuery.observe(viewLifecycleOwner) {
      val searchEditText = requireView().findViewById<EditText>(ViewIds.searchEditText)
      // The text is replaced only when it differs, which leaves the cursor alone when the value
      // only echoes what was typed.
      if (searchEditText.text.toString() != it) {
        searchEditText.setText(it)
      }
    }
    viewModel.loadingEvents.observe(viewLifecycleOwner) {
      requireView().findViewById<ProgressBar>(ViewIds.progressBarInner).visibility = if (it) View.VISIBLE else View.GONE
    }
    // Set while the next page is being fetched.
    viewModel.emptyStateLiveData.observe(viewLifecycleOwner) {
      requireView().findViewById<ProgressBar>(ViewIds.bottomProgressBar).visibility = if (it) View.VISIBLE else View.GONE
    }
    // True shows the active skip-listened icon and false the inactive one.
    viewModel.hasFiltersLiveData.observe(viewLifecycleOwner) {
      requireView().findViewById<ImageView>(ViewIds.skipListenedTracksImageView).setImageResource(
        if (it) R.drawable.ic_skip_listened_active else R.drawable.ic_skip_listened_inactive
      )
    }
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
    view.findViewById<View>(ViewIds.feedSettingsButton).setOnClickListener { viewModel.openFeedSettings() }
    view.findViewById<View>(ViewIds.skipListenedTracksImageView).setOnClickListener { viewModel.debounceSearch() }
    view.findViewById<View>(ViewIds.clearTextButton).setOnClickListener { viewModel.clearSearch() }
    // Only the keyboard's search action starts a name search, with the text trimmed. Returning
    // false for other actions leaves them to the default handling.
    view.findViewById<EditText>(ViewIds.searchEditText).setOnEditorActionListener { textView, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        viewModel.fetchByName(textView.text.toString().trim())
        true
      } else false
    }

    val layoutManager = LinearLayoutManager(requireContext())
    val tracksRecyclerView = view.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)
    tracksRecyclerView.layoutManager = layoutManager
    tracksRecyclerView.adapter = adapter
    (tracksRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    // Paging follows the scroll position through this fragment and the same layout manager the
    // list uses.
    tracksRecyclerView.addOnScrollListener(PagingScrollListener(this, layoutManager))
    // Runs last, after views and listeners are set up, with any saved state.
    viewModel.initialize(savedInstanceState)
  }

  override fun onDestroyView() {
    // The adapter lives as long as the fragment, so detaching it here lets the old view hierarchy
    // go.
    view?.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)?.adapter = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Listening covers only the visible period; onPause stops it again.
    viewModel.startListening()
  }

  override fun onPause() {
    super.onPause()
    viewModel.stopListening()
  }

  override fun onPlaylistAction(text: String) {
    viewModel.fetchByName(text)
  }

  /**
   * Track taps go to the view model together with the hosting activity and this screen's key.
   */
  override fun onItemClick(track: Track, position: Int) {
    viewModel.onTrackAction(track, position, activity, getScreenKey())
  }

  companion object {
    @JvmStatic
    fun newInstance(): FeedDrawerFragment = FeedDrawerFragment()

    @JvmStatic
    fun getAdapter(fragment: FeedDrawerFragment): PlaylistAdapter2 = fragment.adapter
  }
}
