package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the location suggestions list.
 */
public final class ListController extends RecyclerView.ViewHolder {

    public ListController(View itemView) {
        super(itemView);
    }

    public static Marker getAdapter(ListController holder) {
        return (Marker) holder.getBindingAdapter();
    }

    /**
     * The row's position in its adapter.
     */
    public final int d() {
        return getBindingAdapterPosition();
    }
}
