/*
 * Handles a click on a search result row by saving that item's query together with the trimmed
 * text from the drawer's search field.
 */
package unnamed

import android.view.View
import android.widget.EditText
import mix.mixupload.R

class SearchClickListener(private val holder: ListItemViewHolder, searchItem: SearchItem) : View.OnClickListener {

    override fun onClick(view: View) {
        val adapter = holder.binding
        val position: Int = holder.adapterPosition
        // A negative position means the holder is no longer bound to an item, so the click is
        // ignored.
        if (position < 0) return
        val listener = (adapter as SearchResultsAdapter).listener
        val searchItem = adapter.items[position]
        val query = searchItem.query
        val searchDrawerFragment = listener as SearchDrawerFragment

            val viewModel = searchDrawerFragment.getViewModel()
            val trim = searchDrawerFragment.requireView().findViewById<EditText>(R.id.searchEditText).text.toString()
            viewModel.saveSearch(query, trim.trim())
    }
}
