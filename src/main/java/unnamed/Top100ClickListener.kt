package unnamed

import android.view.View
import kotlinx.android.synthetic.main.fragment_top_100.*

/**
 * id picks the action: 0 drawer, 1 try again, 2 tracks, 3 mixes, 4 date, 5 country, 6 skip
 * listened tracks. Any other id throws NullPointerException.
 */
class Top100ClickListener(private val id: Int, private val fragment: Top100Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()
        when (id) {
            0 -> fragment.getNavigator()?.openDrawer()
            1 -> viewModel.resetSearch()
            // A choice already made is not loaded again.
            2 -> viewModel.clearFilter(fragment.tracksView.isSelected)
            3 -> viewModel.finishLoading(fragment.mixesView.isSelected)
            4 -> viewModel.showDatePicker(fragment.context)
            5 -> viewModel.showChoiceDialog(fragment.context)
            6 -> viewModel.debounceSearch()
            else -> throw NullPointerException()
        }
    }
}
