/*
 * Recycler view holder that keeps a SearchResultsContract object with its view, readable through a
 * static accessor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final SearchResultsContract binding;

    public ListItemViewHolder(View view, SearchResultsContract searchResultsContract) {
        super(view);
        this.binding = searchResultsContract;
    }

    public static final SearchResultsContract getBinding(ListItemViewHolder listItemViewHolder) {
        return listItemViewHolder.binding;
    }
}
