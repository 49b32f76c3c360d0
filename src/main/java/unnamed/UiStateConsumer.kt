package unnamed

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_top_100.*

/**
 * id picks the state shown: 0 tracks or mixes chosen, 1 skip listened tracks, 2 loading, 3 the
 * next page loading. Any other id throws NullPointerException.
 */
class UiStateConsumer(private val id: Int, private val fragment: Top100Fragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val on = value
        when (id) {
            0 -> {
                fragment.tracksView.isSelected = on
                fragment.mixesView.isSelected = !on
            }
            1 -> fragment.skipListenedTracksImageView.isSelected = on
            2 -> fragment.progressBarInner.visibility = if (on) View.VISIBLE else View.GONE
            3 -> fragment.bottomProgressBar.visibility = if (on) View.VISIBLE else View.GONE
            else -> throw NullPointerException()
        }
    }
}
