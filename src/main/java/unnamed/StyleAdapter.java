/*
 * Lists StyleFilter items with one of two row layouts chosen by state, binds each row's name, and
 * reports a row click to StyleClickListener.onStyleClicked. The items list is filled and changed
 * outside; the adapter only reads it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mix.mixupload.R;

/**
 * The styles of the style filter screen; a style chosen whole is drawn as selected, and a click
 * goes to the screen.
 */
public final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<StyleFilter> items = new ArrayList<>();
    public final StyleClickListener listener;

    public StyleAdapter(StyleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only state 2 (chosen whole) gets type 1; states 0 and 1 share type 0, so a partly chosen
        // style uses the not-selected layout.
        return items.get(position).getState() == 2 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 1
                ? R.layout.subgenre_selected_item_layout : R.layout.subgenre_not_selected_item_layout, parent, false);
        // An empty anonymous holder suffices because binding looks up the text view on every call.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleFilter style = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.textView)).setText(style.getName());
        // The click reports the style bound here, captured at bind time.
        holder.itemView.setOnClickListener(v -> listener.onStyleClicked(style));
    }
}
