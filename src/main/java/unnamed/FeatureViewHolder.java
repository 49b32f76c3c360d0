/*
 * A bare holder that only wraps the inflated row view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public FeatureViewHolder(View itemView) {
        super(itemView);
    }
}
