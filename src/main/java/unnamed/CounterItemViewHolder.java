/*
 * Binds a drawer row that shows a title, an icon and a message count badge.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Drawer row with a counter badge (messages).
 */
public final class CounterItemViewHolder extends BaseViewHolder<DrawerCounterItem> {

    public CounterItemViewHolder(View view, ValueListener listener) {
        super(view, listener);
    }

    @Override
    public void bind(Object item) {
        this.itemView.setOnClickListener(new MenuItemClickListener(this));
        // The cast requires a DrawerCounterItem; any other item throws ClassCastException.
        DrawerCounterItem counterItem = (DrawerCounterItem) item;
        ((TextView) this.itemView.findViewById(ViewIds.messageMenuTextView)).setText(counterItem.title);
        ((ImageView) this.itemView.findViewById(ViewIds.messageIconView)).setImageResource(counterItem.getIconRes());
        TextView countTextView = (TextView) this.itemView.findViewById(ViewIds.messagesCountTextView);
        // A zero count shows no badge.
        countTextView.setText(String.valueOf(counterItem.count));
        // Negative counts are hidden as well, since only counts above 0 show the badge.
        countTextView.setVisibility(counterItem.count > 0 ? View.VISIBLE : View.GONE);
    }
}
