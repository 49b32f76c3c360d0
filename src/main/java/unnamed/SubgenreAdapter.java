/*
 * Shows subgenre rows in a RecyclerView, choosing the selected or unselected layout from each
 * item's isSelected flag and binding its name and click handler. The list is held by reference, so
 * changes to it appear only after the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mix.mixupload.R;

public final class SubgenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Marker3 {
    public final ArrayList<LabelPlaylist> items;
    public final PlaylistActionListener listener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type must match the layout choice in onCreateViewHolder.
        return this.items.get(position).isSelected ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 1 inflates the selected layout and any other value the unselected one; false
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewType == 1 ? R.layout.subgenre_selected_item_layout : R.layout.subgenre_not_selected_item_layout, viewGroup, false);
        return new SubgenreViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubgenreViewHolder viewHolder = (SubgenreViewHolder) holder;
        LabelPlaylist item = items.get(position);
        View itemView = viewHolder.itemView;
        // A new listener is made on each bind so a recycled view acts for the item now bound, not
        // the one it showed before.
        itemView.setOnClickListener(new SubgenreClickListener(viewHolder, item));
        ((TextView) itemView.findViewById(R.id.textView)).setText(item.name);
    }

    public SubgenreAdapter(ArrayList<LabelPlaylist> items, PlaylistActionListener listener) {
        this.items = items;
        this.listener = listener;
    }
}
