/*
 * Shows a playlist's tracks in a paged list, relaying taps, scrolling, the offline switch and
 * sharing to PlaylistViewModel. The view model's LiveData drives the title, subtitle, list
 * contents, two progress bars and the switch. Rows are also rebound when the shared ScreenHolder
 * or PlaylistStateHolder states change. Listeners are registered only while the fragment is
 * resumed. The view model is initialized last, after every view and callback is wired.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import mix.mixupload.R

class PlaylistFragment : BaseFragment3<PlaylistViewModel>(), PlaylistActions {

	companion object {
		fun newInstance(): PlaylistFragment {
			return PlaylistFragment()
		}
	}

	/**
	 * The fragment passes itself as the PlaylistActions callback, so row events come back through
	 * onPlaylistAction and onItemClick.
	 */
	private val adapter = PlaylistAdapter2(this)



	override fun onDestroyView() {
		// The adapter is a field that lives as long as the fragment, so it is detached here before
		// the view is destroyed.
		view?.findViewById<RecyclerView>(ViewIds.tracksRecyclerView)?.adapter = null
		super.onDestroyView()

	}

	override fun onResume() {
		super.onResume()
		// This is paired with unregisterListeners in onPause, so the view model's listeners are
		// active only while the screen is resumed.
		viewModel.registerListeners()
	}

	override fun onPause() {
		super.onPause()
		viewModel.unregisterListeners()
	}

	override fun getViewModelClass(): Class<PlaylistViewModel> {
		return PlaylistViewModel::class.java
	}

	override fun observeViewModel() {


		viewModel.title.observe(viewLifecycleOwner) {
			requireView().findViewById<TextView>(ViewIds.title).text = it
		}

		viewModel.subtitle.observe(viewLifecycleOwner) {
			requireView().findViewById<TextView>(R.id.subtitle).text = it
		}

		// Each emission from these shared holders rebinds every row without submitting a new list.
		ScreenHolder.states.observe(viewLifecycleOwner) {
			adapter.notifyDataSetChanged()
		}

		PlaylistStateHolder.states.observe(viewLifecycleOwner) {
			adapter.notifyDataSetChanged()
		}

		viewModel.items.observe(viewLifecycleOwner) {
			// Only the first element of the pair is shown. The extra notify rebinds all rows after
			// the new list is handed over.
			if (view != null && it != null) {
				adapter.submitList(it.first)
				adapter.notifyDataSetChanged()
			}
		}

		viewModel.loadingEvents.observe(viewLifecycleOwner) {
			requireView().findViewById<ProgressBar>(ViewIds.progressBarInner).visibility = if (it) View.VISIBLE else View.GONE
		}
		viewModel.refreshing.observe(viewLifecycleOwner) {
			requireView().findViewById<ProgressBar>(ViewIds.bottomProgressBar).visibility = if (it) View.VISIBLE else View.GONE
		}

		viewModel.keptOffline.observe(viewLifecycleOwner) {
			// The switch shows whether the playlist is kept offline.
			requireView().findViewById<Switch>(ViewIds.offlineSwitch).isChecked = it
		}
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
			navigateBack()
		}

		// The layout manager is kept in a local so the scroll listener below can read the last
		// visible position from it.
		val mLayoutManager = LinearLayoutManager(context)
		requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).layoutManager = mLayoutManager
		requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).adapter = adapter
		(requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
		// Every scroll event, in either direction, reports the position, and the view model
		// decides whether to load more.
		requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				loadPageIfNecessary(mLayoutManager)
			}
		})

		// A click listener is used rather than a checked-change listener, so setting isChecked
		// from the keptOffline observer does not trigger a reload; only a user tap does.
		requireView().findViewById<Switch>(ViewIds.offlineSwitch).setOnClickListener {
			viewModel.reloadItems((it as Switch).isChecked)
		}
		requireView().findViewById<ImageButton>(ViewIds.sharePlaylistButton).setOnClickListener {
			viewModel.sharePlaylist(activity)
		}

		setAccentCompoundDrawable(requireView().findViewById<ProgressBar>(ViewIds.progressBarInner))
		setAccentCompoundDrawable(requireView().findViewById<ProgressBar>(ViewIds.bottomProgressBar))
		// This runs after the listeners and adapter are attached, so data the view model emits
		// during initialization has views to land on.
		viewModel.initialize(savedInstanceState)
	}

	override fun onPlaylistAction(text: String) {
		viewModel.onSearch(text)
	}

	override fun onItemClick(track: Track, position: Int) {
		viewModel.onTrackAction(track, position, activity, getScreenKey())
	}

	/**
	 * Asks for the next page once the last row is in view.
	 */
	private fun loadPageIfNecessary(layoutManager: LinearLayoutManager) {
		// The view model receives both the last visible index and the row count, for example 18 of
		// 20, and compares them itself.
		viewModel.updatePosition(layoutManager.findLastVisibleItemPosition(), adapter.itemCount)
	}

	private fun setAccentCompoundDrawable(progressBar: ProgressBar) {
		progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_playlist
	}

	/**
	 * This key is sent with every track action from onItemClick.
	 */
	override fun getScreenKey(): String {
		return "PLAYLIST_SCREEN_KEY"
	}


}
