/*
 * RecyclerView adapter for a list of subscription features. Each row is inflated from the
 * subscription_feature layout into a FeatureViewHolder and shows an icon, a title whose colour
 * depends on the highlighted flag, and an optional subtitle. The list passed in is the data
 * source, and its size is the item count.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mix.mixupload.R;

public final class SubscriptionFeatureAdapter extends RecyclerView.Adapter {
  /**
   * Stored as passed, not copied.
   */
  public final List<FeatureItem> items;

  public SubscriptionFeatureAdapter(List<FeatureItem> list) {
    this.items = list;
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    FeatureViewHolder featureViewHolder = (FeatureViewHolder) viewHolder;

    FeatureItem featureItem = this.items.get(position);

      // Highlighted and plain rows get different fixed title colours.
      View view = featureViewHolder.itemView;
      ((ImageView) view.findViewById(ViewIds.iconView)).setImageResource(featureItem.iconRes);
      ((TextView) view.findViewById(ViewIds.titleTextView)).setText(featureItem.title);
      ((TextView) view.findViewById(ViewIds.titleTextView)).setTextColor(
          Color.parseColor(featureItem.highlighted ? "#1D1F24" : "#A0A4AB"));
      // The subtitle is a string resource id, since setText(int) resolves resources; null means no
      // subtitle.
      Integer num = featureItem.subtitle;
      // Visibility is set in both branches because rows are recycled; otherwise a reused row could
      // keep a subtitle from an earlier item.
      if (num != null) {
        ((TextView) view.findViewById(ViewIds.subTitleTextView)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(ViewIds.subTitleTextView)).setText(num.intValue());
      } else {
        ((TextView) view.findViewById(ViewIds.subTitleTextView)).setVisibility(View.GONE);
      }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new FeatureViewHolder(PrefsUtil.inflate(viewGroup, R.layout.subscription_feature, viewGroup, false));
  }
}
