package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Drawer row of one saved genre, shown while the genres row is expanded.
 */
public final class GenreItemViewHolder extends BaseViewHolder<DrawerGenreItem> {

    public GenreItemViewHolder(View view, ValueListener listener) {
        super(view, listener);
    }

    @Override
    public void bind(Object item) {
        this.itemView.setOnClickListener(new MenuItemClickListener(this));
        ((TextView) this.itemView.findViewById(ViewIds.genreMenuTextView)).setText(((DrawerGenreItem) item).name);
    }
}
