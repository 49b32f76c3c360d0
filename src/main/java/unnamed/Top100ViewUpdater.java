/*
 * Observer that applies a boolean to views of a Top100Fragment. The kind fixed at construction
 * chooses the effect: 0 splits the selection between the tracks and mixes items, 1 swaps the
 * skip-listened icon, and 2 and 3 show or hide the main and bottom progress indicators. The target
 * is cast to Top100Fragment on every change, and views are found through its cached lookup.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import mix.mixupload.R;
import mix.mixupload.presentation.main.genre.SelectableWhiteItemView;

public final class Top100ViewUpdater<T> implements Observer<Object> {
   public final Object target;
   // selects which views the received value is applied to
   public final int kind;

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0:
            // A null value fails here when it is unboxed. true selects tracks and deselects mixes,
            // and false does the reverse, so exactly one of the two items is selected.
            boolean selected = ((Boolean)value).booleanValue();
            ((SelectableWhiteItemView)((Top100Fragment)this.target).findCachedView(ViewIds.tracksView)).setIsSelected(selected);
            ((SelectableWhiteItemView)((Top100Fragment)this.target).findCachedView(ViewIds.mixesView)).setIsSelected(!selected);
            break;
         case 1:
            Boolean skip = (Boolean)value;
            ((ImageView)((Top100Fragment)this.target).findCachedView(ViewIds.skipListenedTracksImageView)).setImageResource(skip.booleanValue() ? R.drawable.ic_skip_listened_active : R.drawable.ic_skip_listened_inactive);
            break;
         case 2:
            // GONE, not INVISIBLE, so the hidden indicator takes no layout space.
            if (((Boolean)value).booleanValue()) {
               ((FrameLayout)((Top100Fragment)this.target).findCachedView(ViewIds.progressBar)).setVisibility(View.VISIBLE);
            } else {
               ((FrameLayout)((Top100Fragment)this.target).findCachedView(ViewIds.progressBar)).setVisibility(View.GONE);
            }
            break;
         case 3:
            if (((Boolean)value).booleanValue()) {
               ((ProgressBar)((Top100Fragment)this.target).findCachedView(ViewIds.bottomProgressBar)).setVisibility(View.VISIBLE);
            } else {
               ((ProgressBar)((Top100Fragment)this.target).findCachedView(ViewIds.bottomProgressBar)).setVisibility(View.GONE);
            }
            break;
         default:
            // throw null raises a NullPointerException for any kind outside 0 to 3.
            throw null;
      }

   }

   public Top100ViewUpdater(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
