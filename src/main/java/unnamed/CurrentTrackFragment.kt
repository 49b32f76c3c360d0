/*
 * Hosts a view pager whose pages come from QueueTabsAdapter and binds a TabLayout to it, so the
 * tabs follow the pager's pages and selection.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import mix.mixupload.R

/**
 * The now-playing screen: two tabs, the current track (CurrentTrackFragment2) and the queue
 * (CurrentPlaylistFragment).
 */
class CurrentTrackFragment : BaseFragment3<TrackViewModel>() {

  override fun getViewModelClass(): Class<TrackViewModel> = TrackViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_current_track_and_playlist

  override fun getScreenKey(): String = "CURRENT_TRACK_AND_PLAYLIST_SCREEN_KEY"

  /**
   * Observes nothing; the pages are separate fragments.
   */
  override fun observeViewModel() {
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val pager = view.findViewById<ViewPager>(ViewIds.viewPager)
    // The child fragment manager ties the page fragments to this fragment rather than to the
    // activity.
    pager.adapter = QueueTabsAdapter(childFragmentManager)
    view.findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(pager)
  }

  companion object {
    @JvmStatic
    fun newInstance(): CurrentTrackFragment {
      return CurrentTrackFragment()
    }
  }
}
