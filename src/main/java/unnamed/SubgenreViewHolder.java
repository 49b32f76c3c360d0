package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A playlist chip of a profile page.
 */
public final class SubgenreViewHolder extends RecyclerView.ViewHolder {
    public final SubgenreAdapter adapter;

    public SubgenreViewHolder(View view, SubgenreAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }
}
