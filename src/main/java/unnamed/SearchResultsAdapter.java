/*
 * RecyclerView adapter that shows each search item's title and body in an inflated search_item
 * row. Each row gets a click listener built from its holder and item, and the holder receives this
 * adapter as its SearchResultsContract.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mix.mixupload.R;

/**
 * List adapter for search results.
 */
public final class SearchResultsAdapter extends RecyclerView.Adapter implements SearchResultsContract {

    /**
     * The caller's list is kept as given, so changes to it appear only after a RecyclerView notify
     * call.
     */
    public final List<SearchItem> items;

    public final SearchItemListener listener;

    public SearchResultsAdapter(List<SearchItem> items, SearchItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder creates only ListItemViewHolder instances.
        ListItemViewHolder itemHolder = (ListItemViewHolder) holder;
        SearchItem item = items.get(position);

        View itemView = itemHolder.itemView;
        // Holders are reused for other positions, so the listener is replaced on every bind to
        // point at the current item.
        itemView.setOnClickListener(new SearchClickListener(itemHolder, item));

        TextView header = itemView.findViewById(ViewIds.headerTextView);
        header.setText(item.title);

        TextView body = itemView.findViewById(ViewIds.bodyTextView);
        body.setText(item.body);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = PrefsUtil.inflate(parent, R.layout.search_item, parent, false);
        // This adapter is passed to the holder as its SearchResultsContract.
        return new ListItemViewHolder(view, this);
    }
}
