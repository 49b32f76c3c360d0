/*
 * Binds each SubGenreItem to a CheckBox row built in code. Ticking a box writes straight into its
 * item's selected flag, so the items list holds the choices.
 */
package unnamed

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import mix.mixupload.presentation.main.genre.SubGenreItem

/** The jobs to choose from, each with its check box. */
class ChooseJobsAdapter : RecyclerView.Adapter<ChooseJobsAdapter.Holder>() {

    @JvmField
    var items: MutableList<SubGenreItem> = ArrayList()

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A recycled box still holds the previous row's listener, which setting isChecked would
        // fire against the old item.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.value
        holder.checkBox.isChecked = item.selected
        holder.checkBox.setOnCheckedChangeListener { _, checked -> item.selected = checked }
    }

    override fun getItemCount() = items.size
}
