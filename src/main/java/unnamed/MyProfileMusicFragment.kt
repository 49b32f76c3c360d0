/*
 * Keeps this screen and DownloadViewModel in step. Each uiState value rewrites both labels, the
 * count text and the seek bar. The two rows open the view model's choosers in this fragment's
 * child fragment manager, and a finished drag hands the bar's value to setMaxDownloadCount.
 * restoreState runs last in onViewCreated, after every listener is in place, and refreshState runs
 * on each resume.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import mix.mixupload.R

/**
 * Music settings of my profile: the download network, the track quality and how many tracks are
 * kept offline.
 */
class MyProfileMusicFragment : BaseFragment3<DownloadViewModel>() {

  override fun getViewModelClass(): Class<DownloadViewModel> = DownloadViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_my_profile_music

  override fun getScreenKey(): String = "MY_PROFILE_MUSIC_SCREEN_KEY"

  override fun observeViewModel() {
    // Observing with viewLifecycleOwner delivers values only while the view exists, which lets
    // requireView be used inside.
    viewModel.uiState.observe(viewLifecycleOwner) { config ->
      val view = requireView()
      view.findViewById<TextView>(ViewIds.downloadTextView).setText(
        if (config.isWifiOnly) R.string.main_screens_wifi_only else R.string.main_screens_any_network
      )
      view.findViewById<TextView>(ViewIds.qualityTextView).setText(
        if (config.isHighQuality) R.string.main_screens_high_quality else R.string.main_screens_low_quality
      )
      view.findViewById<TextView>(ViewIds.offlineTracksAmountTextView).text = config.maxDownloadCount.toString()
      // If maxDownloadCount lies outside the bar's range, the SeekBar clamps the thumb while the
      // text above still shows the unclamped number.
      view.findViewById<SeekBar>(ViewIds.offlineTracksSeekBar).progress = config.maxDownloadCount
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.backButton).setOnClickListener { navigateBack() }
    view.findViewById<View>(ViewIds.downloadLayout).setOnClickListener {
      viewModel.showNetworkChooser(childFragmentManager)
    }
    view.findViewById<View>(ViewIds.qualityLayout).setOnClickListener {
      viewModel.showHighQualityChooser(childFragmentManager)
    }
    view.findViewById<SeekBar>(ViewIds.offlineTracksSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set by the observer arrives with fromUser false and is skipped here, because
        // the observer writes the text itself.
        if (fromUser) {
          view.findViewById<TextView>(ViewIds.offlineTracksAmountTextView).text = progress.toString()
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {}

      // The count is saved once the drag ends.
      override fun onStopTrackingTouch(seekBar: SeekBar) {
        viewModel.setMaxDownloadCount(seekBar.progress)
      }
    })
    viewModel.restoreState(savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    // The network and quality choosers store their choice themselves.
    viewModel.refreshState()
  }

  companion object {
    @JvmStatic
    fun newInstance(): MyProfileMusicFragment = MyProfileMusicFragment()
  }
}
