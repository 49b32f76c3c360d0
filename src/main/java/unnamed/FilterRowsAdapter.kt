/*
 * Each Row carries its name and its callbacks, so the adapter keeps no selection of its own.
 * Asking isChosen picks the selected or the not-selected layout for the row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mix.mixupload.R

/**
 * The rows of the feed settings lists: a name drawn as chosen or not. A click toggles the row, a
 * long click (where given) opens it.
 */
class FilterRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class Row(val name: String?, val isChosen: () -> Boolean, val onClick: () -> Unit, val onLongClick: (() -> Unit)? = null)

    private val rows = ArrayList<Row>()

    fun show(list: List<Row>) {
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * Type 1 is a chosen row and 0 is not. The type is asked anew at each bind, so a flipped
     * choice gets the other layout.
     */
    override fun getItemViewType(position: Int) = if (rows[position].isChosen()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if (viewType == 1) R.layout.subgenre_selected_item_layout else R.layout.subgenre_not_selected_item_layout,
            parent, false
        )
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        holder.itemView.findViewById<TextView>(R.id.textView).text = row.name
        holder.itemView.setOnClickListener {
            row.onClick()
            // Every click redraws the whole list, so the row switches layout whenever isChosen now
            // answers differently.
            notifyDataSetChanged()
        }
        // A row without a long click sets a null listener, which clears any listener left from a
        // reused view.
        holder.itemView.setOnLongClickListener(row.onLongClick?.let { open -> View.OnLongClickListener { open(); true } })
    }
}
