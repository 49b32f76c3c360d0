/*
 * Shows GenreItem rows, each a vertical LinearLayout built in code with a title TextView above a
 * CheckBox; the title shows only when the item has one, and toggling the box writes into the
 * item's selected field, so the list itself carries the user's choice.
 */
package unnamed

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View

/** The sub-styles to choose from, each group's title above its first sub-style. */
class FavoriteGenresAdapter : RecyclerView.Adapter<FavoriteGenresAdapter.Holder>() {

    /**
     * Assigning items does not notify the adapter; the caller must do that for the rows to update.
     */
    var items: List<GenreItem> = emptyList()

    class Holder(val row: LinearLayout, val title: TextView, val checkBox: CheckBox) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(parent.context)
        val checkBox = CheckBox(parent.context)
        row.addView(title)
        row.addView(checkBox)
        return Holder(row, title, checkBox)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.title.visibility = if (item.title == null) View.GONE else View.VISIBLE
        // The old listener is removed before isChecked is set, or a recycled row would write this
        // item's state into the item it showed before.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.name
        holder.checkBox.isChecked = item.selected
        holder.checkBox.setOnCheckedChangeListener { _, checked -> item.selected = checked }
    }

    override fun getItemCount() = items.size
}
