/*
 * RecyclerView holder that ties an item view to the ItemPresenter handed in when it is built.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PresenterViewHolder extends RecyclerView.ViewHolder {
    public final ItemPresenter presenter;

    public PresenterViewHolder(View itemView, ItemPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    /**
     * Static accessor so other classes can read the presenter from a holder reference.
     */
    public static final ItemPresenter getPresenter(PresenterViewHolder holder) {
        return holder.presenter;
    }
}
