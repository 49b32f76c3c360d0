/*
 * A RecyclerView holder that keeps the ItemViewModel bound to its item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewModel viewModel;

    public ItemViewHolder(View itemView, ItemViewModel viewModel) {
        super(itemView);
        this.viewModel = viewModel;
    }

    /**
     * A static accessor that returns the holder's view-model field.
     */
    public static final ItemViewModel getViewModel(ItemViewHolder holder) {
        return holder.viewModel;
    }
}
