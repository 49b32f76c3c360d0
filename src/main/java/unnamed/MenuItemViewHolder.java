/*
 * Binds a drawer menu entry to its row: it sets a click listener, the title text and the icon
 * resource from the DrawerItem.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mix.mixupload.R;

public final class MenuItemViewHolder extends BaseViewHolder<DrawerItem> {

    public MenuItemViewHolder(View view, ValueListener eventExchange) {
        super(view, eventExchange);
    }

    @Override
    public void bind(Object item) {
        // A new listener is set on every bind and replaces the previous one on the recycled row.
        this.itemView.setOnClickListener(new MenuItemClickListener(this));
        View view = this.itemView;
        TextView menuTextView = (TextView) view.findViewById(R.id.menuTextView);
        // The bound item must be a DrawerItem, or the cast throws.
        DrawerItem dataItem = (DrawerItem) item;
        menuTextView.setText(dataItem.title);
        ((ImageView) view.findViewById(R.id.iconImageView)).setImageResource(dataItem.getIconRes());
    }
}
