package unnamed;

import android.view.View;

/**
 * Reports a tap on a drawer row with the row's position.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;

    public MenuItemClickListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        BaseViewHolder.getListener(this.holder).onValueChanged(this.holder.getAdapterPosition());
    }
}
