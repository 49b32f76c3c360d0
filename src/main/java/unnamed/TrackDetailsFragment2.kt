/*
 * Supplies the view model class and screen key to TrackDetailsFragment and memoizes view lookups
 * by id.
 */
package unnamed

import android.view.View
import androidx.annotation.IdRes

/**
 * Details of a track chosen in a list.
 */
class TrackDetailsFragment2 : TrackDetailsFragment<AutoLoadViewModel>() {

  private val viewCache = HashMap<Int, View>()

  override fun getViewModelClass(): Class<AutoLoadViewModel> = AutoLoadViewModel::class.java

  override fun getScreenKey(): String = "TRACK_DETAILS_SCREEN_KEY"

  @Suppress("UNCHECKED_CAST")
  override fun <V : View> findViewById(@IdRes id: Int): V =
    viewCache.getOrPut(id) { requireView().findViewById(id) } as V

  override fun clearViewCache() {
    viewCache.clear()
  }

  companion object {
    @JvmStatic
    fun newInstance(): TrackDetailsFragment2 = TrackDetailsFragment2()
  }
}
