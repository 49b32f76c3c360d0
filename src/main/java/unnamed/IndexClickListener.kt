/*
 * Each button gets its own instance with its index, and any other index does nothing.
 */
package unnamed

import android.view.View

/** Buttons of the add-to-playlist dialog: 0 back, 1 save, 2 try again. */
class IndexClickListener(private val index: Int, private val fragment: BaseListFragment<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        val vm = fragment.viewModel as BaseAddTrackToPlaylistViewModel
        when (index) {
            0 -> fragment.dismiss()
            1 -> vm.save(fragment.adapter.items)
            2 -> {
                // Hides the error layout before retrying, so it does not stay visible during the
                // new load.
                fragment.findViewById(ViewIds.errorLayout).visibility = View.GONE
                vm.tryAgain()
            }
        }
    }
}
