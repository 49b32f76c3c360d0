/*
 * Recycler view holder that keeps an item binding next to its view, with a static accessor for it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public BindingViewHolder(View view, ItemBinding itemBinding) {
        super(view);
        this.binding = itemBinding;
    }

    public static final ItemBinding getBinding(BindingViewHolder bindingViewHolder) {
        return bindingViewHolder.binding;
    }
}
