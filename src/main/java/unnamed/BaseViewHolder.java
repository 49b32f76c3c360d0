package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that binds one item and reports taps to its listener with its position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public final ValueListener listener;

    public BaseViewHolder(View view, ValueListener listener) {
        super(view);
        this.listener = listener;
    }

    public abstract void bind(Object item);

    public static final ValueListener getListener(BaseViewHolder holder) {
        return holder.listener;
    }
}
