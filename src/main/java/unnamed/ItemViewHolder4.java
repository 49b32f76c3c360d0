/*
 * View holder that keeps a ListPresenter for its row. The static getPresenter returns that
 * presenter for a given holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {

    public final ListPresenter presenter;

    public ItemViewHolder4(View itemView, ListPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    public static final ListPresenter getPresenter(ItemViewHolder4 holder) {
        return holder.presenter;
    }
}
