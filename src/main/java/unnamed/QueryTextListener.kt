package unnamed

import androidx.appcompat.widget.SearchView

/**
 * Every change of the friends screen's search text searches, as a submit does.
 */
class QueryTextListener(private val fragment: BaseFriendsFragment<*>) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean = fragment.handleQuery(query)

    override fun onQueryTextChange(newText: String): Boolean = fragment.handleQuery(newText)
}
