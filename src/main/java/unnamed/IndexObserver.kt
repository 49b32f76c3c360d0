package unnamed

import android.view.View
import androidx.lifecycle.Observer

/** Observers of the add-to-playlist dialog: 0 loading events, 1 close events. */
class IndexObserver(private val index: Int, private val fragment: BaseListFragment<*>) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        when (index) {
            0 -> {
                fragment.findViewById(ViewIds.progressBarInner).visibility = if (value) View.VISIBLE else View.GONE
                if (!value) {
                    val vm = fragment.viewModel as BaseAddTrackToPlaylistViewModel
                    fragment.adapter.setItems(vm.items)
                    // The retry shows when loading ended in an error with no list.
                    val failed = vm.items.isEmpty() && vm.failed
                    fragment.findViewById(ViewIds.errorLayout).visibility = if (failed) View.VISIBLE else View.GONE
                }
            }
            1 -> if (value) fragment.dismiss()
        }
    }
}
