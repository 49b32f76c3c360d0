/*
 * Track details screen that finds views through a map keyed by id, so each id calls
 * requireView().findViewById once until clearViewCache empties the map.
 */
package unnamed

import android.view.View
import androidx.annotation.IdRes

/**
 * Details of a track opened from a link or a push notification.
 */
class DeepLinkTrackDetailsFragment : TrackDetailsFragment<AutoLoadViewModel>() {

  private val viewCache = HashMap<Int, View>()

  override fun getViewModelClass(): Class<AutoLoadViewModel> = AutoLoadViewModel::class.java

  override fun getScreenKey(): String = "DEEPLINK_TRACK_DETAILS_SCREEN_KEY"

  /**
   * The unchecked cast trusts the caller's V, so a wrong type fails where the result is used;
   * entries outlive a destroyed view until clearViewCache runs.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <V : View> findViewById(@IdRes id: Int): V =
    viewCache.getOrPut(id) { requireView().findViewById(id) } as V

  override fun clearViewCache() {
    viewCache.clear()
  }

  companion object {
    @JvmStatic
    fun newInstance(): DeepLinkTrackDetailsFragment = DeepLinkTrackDetailsFragment()
  }
}
