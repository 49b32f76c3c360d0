/*
 * Routes clicks on the search drawer by kind: 0 runs the fragment's action-button handler, 1
 * submits the search text, 2 clears the field, and any other kind throws.
 */
package unnamed

import android.view.View
import android.widget.EditText

class ClickHandler2(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> SearchDrawerFragment.onActionButtonClick(target as SearchDrawerFragment)
            1 -> {
                val f = target as SearchDrawerFragment
                val viewModel = f.viewModel
                val q = (f.findCachedView(ViewIds.searchEditText) as EditText).text.toString()
                // Trimming turns a field of only spaces into an empty query.
                viewModel.submitQuery(q.trim())
            }
            2 -> ((target as SearchDrawerFragment).findCachedView(ViewIds.searchEditText) as EditText).setText("")
            else -> throw NullPointerException()
        }
    }
}
