/*
 * Drives the drawer list from a mixed list of row objects and picks the row layout from each
 * item's class. Every holder gets the adapter as its listener. A tap comes back through
 * onValueChanged as a position, which becomes a string for the activity: a genre row's id or
 * another row's key.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mix.mixupload.R;
import mix.mixupload.presentation.main.MainActivity;

/**
 * The drawer's menu: plain rows, the messages row with its counter and the saved genres. A tap
 * hands the row's key to the activity.
 */
public final class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder> implements ValueListener {
    public final StringCallback callback;
    /**
     * Typed as Object because it holds several row classes. setItems replaces the reference and
     * redraws everything.
     */
    public List<Object> items = new ArrayList<>();

    public MenuAdapter(MainActivity activity) {
        this.callback = activity;
    }

    public final void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Shows a new count on the messages row.
     */
    public final void setCounter(int count) {
        // Every DrawerCounterItem in the list gets the count, not only the first. Each one is
        // replaced by a new object with the same key, title and icon, and only its own row is
        // redrawn.
        for (int i = 0; i < this.items.size(); i++) {
            Object item = this.items.get(i);
            if (item instanceof DrawerCounterItem) {
                DrawerCounterItem counterItem = (DrawerCounterItem) item;
                this.items.set(i, new DrawerCounterItem(counterItem.key, counterItem.title, counterItem.iconRes, count));
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        if (item instanceof DrawerCounterItem) {
            return 1;
        }
        // Any item that is neither a counter nor a genre row falls back to the plain row layout,
        // type 0.
        return item instanceof DrawerGenreItem ? 2 : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new CounterItemViewHolder(inflater.inflate(R.layout.menu_counter_item_layout, parent, false), this);
        }
        if (viewType == 2) {
            return new GenreItemViewHolder(inflater.inflate(R.layout.menu_genre_item_layout, parent, false), this);
        }
        return new MenuItemViewHolder(inflater.inflate(R.layout.menu_item_layout, parent, false), this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public void onValueChanged(int position) {
        // A position of -1 (RecyclerView's NO_POSITION, for a row without an adapter position) or
        // one past the end of the list is ignored.
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        Object item = this.items.get(position);
        // Any item that is not a genre row is cast to DrawerItem to read its key.
        this.callback.onString(item instanceof DrawerGenreItem ? ((DrawerGenreItem) item).id : ((DrawerItem) item).key);
    }
}
