package unnamed

import androidx.appcompat.widget.SearchView

/**
 * Closing the search of a friends screen empties the search, so the friends list shows again.
 */
class SearchCloseListener(private val owner: Any) : SearchView.OnCloseListener {

    override fun onClose(): Boolean {
        val viewModel = when (owner) {
            is BaseFragment3<*> -> owner.viewModel
            is BaseViewModelDialogFragment<*> -> owner.viewModel
            else -> null
        }
        (viewModel as? BaseSearchViewModel)?.search("")
        return false
    }
}
