/*
 * RecyclerView adapter for subgenre filter items. Each item's selected flag becomes the view type,
 * which picks one of two row layouts. Bound rows show the item name and get a click listener built
 * from their holder. The item list starts empty, is kept by the adapter, and every holder is
 * created with a reference to this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mix.mixupload.R;

public final class SubgenreAdapter2 extends RecyclerView.Adapter implements SubgenreDataSource {
   public final ArrayList<FilterItem> items;
   public final SubgenreSelectListener listener;

   public SubgenreAdapter2(SubgenreSelectListener listener) {
      this.listener = listener;
      this.items = new ArrayList<FilterItem>();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PresenterViewHolder viewHolder = (PresenterViewHolder)holder;
      FilterItem item = this.items.get(position);
      // A new listener is attached on every bind because holders are reused for other positions.
      viewHolder.itemView.setOnClickListener(new ItemClickListener2(viewHolder));
      ((TextView)viewHolder.itemView.findViewById(R.id.textView)).setText((CharSequence)item.name);
   }

   @Override
   public int getItemViewType(int position) {
      // 1 means selected and 0 not selected, and onCreateViewHolder maps these back to layouts. A
      // row therefore switches layout only when it is re-bound after its flag changes.
      return ((FilterItem)this.items.get(position)).selected ? 1 : 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView;
      if (viewType == 1) {
         itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subgenre_selected_item_layout, parent, false);
      } else {
         itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subgenre_not_selected_item_layout, parent, false);
      }

      return new PresenterViewHolder(itemView, this);
   }
}
