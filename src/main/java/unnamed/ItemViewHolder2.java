package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Класс ItemViewHolder2 - держатель представления элемента списка вместе с привязанным объектом
 * */
public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final HolderItem item;
    /**
     * Static accessor for the bound item; a null holder throws NullPointerException.
     */
    public static final HolderItem getItem(ItemViewHolder2 itemViewHolder2) {
        return itemViewHolder2.item;
    }
    /**
     * The item is final, so binding another item needs a new holder.
     */
    public ItemViewHolder2(View itemView, HolderItem item) {
        super(itemView);
        this.item = item;
    }
}
