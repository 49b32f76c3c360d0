/*
 * Keeps its own copy of the playlists. Each checkbox change is written straight back into its
 * Item, so items always holds the current choices.
 */
package unnamed

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/** The playlists of the add-to-playlist dialog, one checkbox each, marked when it holds the track. */
class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {

    @JvmField
    val items = ArrayList<Item>()

    /**
     * Copies the items into the list this adapter owns. Later adds or removes on the passed list
     * do not change the rows.
     */
    fun setItems(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val box = CheckBox(parent.context)
        box.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(box)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The old listener is removed before isChecked is set. Otherwise a recycled box would
        // write this row's value into the Item of the row it showed before.
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = item.name
        holder.box.isChecked = item.isSelected
        holder.box.setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
    }

    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)
}
