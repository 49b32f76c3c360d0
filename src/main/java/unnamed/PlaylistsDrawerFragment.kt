/*
 * Drawer screen that lists the user's playlists from its view model and shows a progress bar while
 * loading runs. It also lets the user open, create or swipe away a playlist. The adapter is built
 * with the fragment, and clicks and deletions come back through PlaylistActionListener and go
 * straight to the view model. Listening to the view model runs only between onResume and onPause.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mix.mixupload.R

/**
 * My playlists: opening, renaming, creating and (by a swipe) deleting them.
 */
class PlaylistsDrawerFragment : BaseFragment3<PlaylistsViewModel>(), PlaylistActionListener {

  /**
   * Created with the fragment rather than the view, so the same adapter is reused when the view is
   * recreated; it receives this fragment as its listener.
   */
  private val adapter = PlaylistAdapter(this)

  override fun getViewModelClass(): Class<PlaylistsViewModel> = PlaylistsViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_playlists

  override fun getScreenKey(): String = "PLAYLISTS_DRAWER_KEY"

  /**
   * Both observers use viewLifecycleOwner, so they stop with the view and are not doubled when the
   * view is recreated.
   */
  override fun observeViewModel() {
    viewModel.playlists.observe(viewLifecycleOwner) { adapter.updateItems(it) }
    viewModel.loadingEvents.observe(viewLifecycleOwner) {
      requireView().findViewById<ProgressBar>(ViewIds.progressBarInner).visibility = if (it) View.VISIBLE else View.GONE
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.toggleDrawerButton).setOnClickListener {
      getNavigator()?.openDrawer()
    }
    view.findViewById<View>(ViewIds.addPlaylistButton).setOnClickListener { showCreateDialog() }
    val playlistsRecyclerView = view.findViewById<RecyclerView>(ViewIds.playlistsRecyclerView)
    playlistsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    playlistsRecyclerView.adapter = adapter
    // The swipe callback is built over the same adapter the list shows.
    ItemTouchHelper(SwipeToDeleteCallback(requireContext(), adapter)).attachToRecyclerView(playlistsRecyclerView)
    // Runs last, after views and listeners are set up, with any saved state.
    viewModel.restoreState(savedInstanceState)
  }

  override fun onDestroyView() {
    // The adapter outlives the view, so it is detached here to drop its link to the old
    // RecyclerView before the view goes.
    view?.findViewById<RecyclerView>(ViewIds.playlistsRecyclerView)?.adapter = null
    super.onDestroyView()
  }

  /**
   * Asks for a name with the same limits as renaming; an empty name creates nothing.
   */
  private fun showCreateDialog() {
    val input = EditText(requireContext())
    // Filters run in order: the name filter first, then a cap of 100 characters.
    input.filters = arrayOf(PlaylistNameInputFilter(), InputFilter.LengthFilter(100))
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.main_screens_new_playlist)
      .setView(input)
      .setPositiveButton(android.R.string.ok, NameInputClickListener(input, this))
      .setNegativeButton(android.R.string.cancel, null)
      .show()
  }

  override fun onResume() {
    super.onResume()
    // Started here and stopped in onPause, so the view model listens only while the screen is
    // resumed.
    viewModel.startListening()
  }

  override fun onPause() {
    super.onPause()
    viewModel.stopListening()
  }

  override fun onPlaylistClicked(playlist: Playlist) {
    viewModel.selectPlaylist(playlist)
  }

  override fun onPlaylistDeleted(playlist: Playlist) {
    viewModel.deletePlaylist(playlist)
  }

  companion object {
    @JvmStatic
    fun newInstance(): PlaylistsDrawerFragment = PlaylistsDrawerFragment()
  }
}
