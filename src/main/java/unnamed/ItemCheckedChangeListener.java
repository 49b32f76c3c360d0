/*
 * Copies a checkbox's new state into the checked flag of the adapter item at the holder's
 * position. The position is read when the change happens, and the adapter is cast to
 * CheckableItemsAdapter.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PlaylistItemViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseListAdapter adapter = PlaylistItemViewHolder.getAdapter(holder);
        int position = holder.getItemPosition();
        ((CheckableItemsAdapter) adapter).items.get(position).checked = isChecked;
    }

    public ItemCheckedChangeListener(PlaylistItemViewHolder holder, CheckBoxBinding binding) {
        this.holder = holder;
    }
}
