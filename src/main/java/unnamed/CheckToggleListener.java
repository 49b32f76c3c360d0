/*
 * Click handler that flips the checked flag of the item at the owner's position in a
 * ToggleAdapter's list, then passes that position and a count of 1 to the adapter's a.
 */
package unnamed;

import android.view.View;

public final class CheckToggleListener implements View.OnClickListener {
    public final ItemViewHolder3 owner;

    public CheckToggleListener(ItemViewHolder3 itemViewHolder3, Item item) {
        this.owner = itemViewHolder3;
    }

    @Override
    public final void onClick(View view) {
        ToggleListener listener = ItemViewHolder3.getItem(this.owner);
        int position = this.owner.d();
        // The owner's item must be a ToggleAdapter, or this cast throws ClassCastException.
        ToggleAdapter adapter = (ToggleAdapter) listener;
        // The flag is read and written through the same position, so a second click restores the
        // first state.
        adapter.items.get(position).checked = !adapter.items.get(position).checked;
        adapter.a.a(position, 1, null);
    }
}
