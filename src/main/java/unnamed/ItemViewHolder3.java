/*
 * Row holder that keeps the item model shown by its view, readable through a static accessor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public final ItemModel item;

    public ItemViewHolder3(View view, ItemModel itemModel) {
        super(view);
        this.item = itemModel;
    }

    public static final ItemModel getItem(ItemViewHolder3 holder) {
        return holder.item;
    }
}
