/*
 * Handles a click on a subgenre row. It makes the clicked row the only selected item, reports that
 * item's name to the feed settings screen and redraws the whole list. A click on a row that is
 * already selected changes nothing.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class ItemClickListener2 implements View.OnClickListener {

    public final PresenterViewHolder holder;

    public ItemClickListener2(PresenterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        SubgenreDataSource presenter = (SubgenreDataSource)PresenterViewHolder.getPresenter(this.holder);
        int pos = this.holder.getAdapterPosition();
        // The early exit means an already selected item fires no callback and no redraw.
        if (!((SubgenreAdapter2)presenter).items.get(pos).selected) {
            int index = 0;

            // only the clicked item stays selected
            FilterItem item;
            // The update part runs after each body, so item i gets selected = (pos == i). With pos
            // 2 in four items, only index 2 ends up true and every other flag is cleared.
            for(Iterator<FilterItem> iterator = ((SubgenreAdapter2)presenter).items.iterator(); iterator.hasNext(); item.selected = pos == index++) {
                item = iterator.next();
            }

            ((FeedSettingsFragment)((SubgenreAdapter2)presenter).listener).onSubgenreChosen(((SubgenreAdapter2)presenter).items.get(pos).name);
            ((SubgenreAdapter2)presenter).notifyDataSetChanged();
        }

    }
}
