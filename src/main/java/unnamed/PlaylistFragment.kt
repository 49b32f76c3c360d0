package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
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

	private val adapter = PlaylistAdapter2(this)



	override fun onDestroyView() {
		super.onDestroyView()

	}

	override fun onResume() {
		super.onResume()
		// Listeners are active only between onResume and onPause.
		viewModel.registerListeners()
	}

	override fun onPause() {
		super.onPause()
		viewModel.unregisterListeners()
	}

	override fun getViewModelClass(): Class<PlaylistViewModel> {
		return PlaylistViewModel::class.java
	}

	override fun observeLiveData() {


		viewModel.title.observe(viewLifecycleOwner) {
			requireView().findViewById<TextView>(ViewIds.title).text = it
		}

		viewModel.subtitle.observe(viewLifecycleOwner) {
			requireView().findViewById<TextView>(ViewIds.subtitle).text = it
		}

		// Any change in these shared holders redraws every row.
		ScreenHolder.states.observe(viewLifecycleOwner) {
			adapter.notifyDataSetChanged()
		}

		PlaylistStateHolder.states.observe(viewLifecycleOwner) {
			adapter.notifyDataSetChanged()
		}

		viewModel.items.observe(viewLifecycleOwner) {
			ifNotNull(view, it) { v, d ->
				adapter.submitList(d)
				adapter.notifyDataSetChanged()
			}
		}

		viewModel.loading.observe(viewLifecycleOwner) {
			requireView().findViewById<ProgressBar>(ViewIds.progressBarInner).visibility = if (it) View.VISIBLE else View.GONE
		}
		viewModel.refreshing.observe(viewLifecycleOwner) {
			requireView().findViewById<ProgressBar>(ViewIds.bottomProgressBar).visibility = if (it) View.VISIBLE else View.GONE
		}

		viewModel.empty.observe(viewLifecycleOwner) {
			// An empty list hides the RecyclerView entirely.
			requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).visibility = if (it) View.GONE else View.VISIBLE
		}
		viewModel.error.observe(viewLifecycleOwner) {
			Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
		}
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
			finishFragment()
		}

		val mLayoutManager = LinearLayoutManager(context)
		requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).layoutManager = mLayoutManager
		requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).adapter = adapter
		(requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
		// Runs on every scroll event, however small, so the page check must tolerate repeated
		// calls.
		requireView().findViewById<RecyclerView>(ViewIds.tracksRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				loadPageIfNecessary(mLayoutManager)
			}
		})

		requireView().findViewById<Switch>(ViewIds.offlineSwitch).setOnCheckedChangeListener { _, isChecked ->
			viewModel.setOffline(isChecked)
		}
		requireView().findViewById<ImageButton>(ViewIds.sharePlaylistButton).setOnClickListener {
			viewModel.sharePlaylist()
		}

		setAccentCompoundDrawable(requireView().findViewById<ProgressBar>(ViewIds.progressBarInner))
		setAccentCompoundDrawable(requireView().findViewById<ProgressBar>(ViewIds.bottomProgressBar))
		// Runs last, after views and listeners are set up, with any saved state.
		viewModel.initialize(savedInstanceState)
	}

	override fun onPlaylistAction(text: String) {
		viewModel.onSearch(text)
	}

	override fun onItemClick(track: Track, position: Int) {
		// The screen key passed here is the constant from getScreenKey.
		viewModel.onTrackAction(track, position, fragmentHost, getScreenKey())
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_playlist
	}

	override fun getScreenKey(): String {
		return "PLAYLIST_SCREEN_KEY"
	}


}
