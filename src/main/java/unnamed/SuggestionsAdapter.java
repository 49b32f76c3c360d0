/*
 * Binds location suggestions to rows of a title and an optional body, giving each row a
 * RecyclerClickListener that carries its suggestion. items is a public list set or changed from
 * outside, and Observable lets that code refresh the rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The country or city suggestions of the location screen; tapping one picks it.
 */
public final class SuggestionsAdapter extends RecyclerView.Adapter<ListController> implements Marker {
    public final ProfileLocationView view;
    public List<ProfileLocationSuggestion> items = new ArrayList<>();
    public final Observable observable = new Observable();

    public SuggestionsAdapter(ProfileLocationView view) {
        this.view = view;
    }

    @Override
    public ListController onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(mix.mixupload.R.layout.item_location_suggestion, parent, false);
        return new ListController(itemView);
    }

    @Override
    public void onBindViewHolder(ListController holder, int position) {
        ProfileLocationSuggestion suggestion = items.get(position);
        ((TextView) holder.itemView.findViewById(ViewIds.suggestionTitleTextView)).setText(suggestion.title);
        TextView bodyTextView = holder.itemView.findViewById(ViewIds.suggestionBodyTextView);
        bodyTextView.setText(suggestion.body);
        // A suggestion with a null or empty body shows its title alone.
        bodyTextView.setVisibility(suggestion.body == null || suggestion.body.isEmpty() ? View.GONE : View.VISIBLE);
        // A fresh listener is set on each bind, so a recycled row never reports its previous
        // suggestion.
        holder.itemView.setOnClickListener(new RecyclerClickListener(holder, suggestion));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Tells the list that the items changed.
     */
    public final class Observable {
        public void notifyChanged() {
            // Calls the outer adapter's notifyDataSetChanged, which redraws every row.
            notifyDataSetChanged();
        }
    }
}
