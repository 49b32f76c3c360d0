/*
 * Builds each row in code as a bare TextView, with no layout file, and binds the name found at the
 * row's position. The row count is the size of the list.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The favourite genres on the profile screen, one name a row. */
fun createPopularGenreAdapter(names: List<String>): RecyclerView.Adapter<*> = GenreNamesAdapter(names)

class GenreNamesAdapter(private val names: List<String>) : RecyclerView.Adapter<GenreNamesAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = names[position]
    }

    override fun getItemCount() = names.size
}
