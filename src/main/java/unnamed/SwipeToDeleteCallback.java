/*
 * Swipe-to-delete behaviour for a RecyclerView. Items swiped left past 70% of their width are
 * removed through DeletableItemAdapter.deleteItem, and dragging is off. While an item is swiped,
 * onChildDraw paints an accent band over the uncovered strip, with a delete icon centered
 * vertically near the right edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import mix.mixupload.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public final ColorDrawable background;
    public final Drawable deleteIcon;
    public final int backgroundColor;
    public final Paint clearPaint;
    public final int iconWidth;
    public final int iconHeight;
    public final DeletableItemAdapter adapter;

    public SwipeToDeleteCallback(Context context, DeletableItemAdapter itemAdapter) {
        // In ItemTouchHelper's flags, 0 disables drag and 4 is LEFT, so only left swipes count.
        super(0, 4);
        this.adapter = itemAdapter;
        this.clearPaint = new Paint();
        this.background = new ColorDrawable();
        this.backgroundColor = ContextCompat.getColor(context, R.color.colorAccent);
        // CLEAR mode makes drawRect with this paint erase pixels instead of painting them.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Drawable from = ContextCompat.getDrawable(context, R.drawable.ic_delete);
        // A missing icon drawable makes construction fail with a NullPointerException.
        if (from != null) {
            this.deleteIcon = from;
            iconWidth = from.getIntrinsicWidth();
            iconHeight = from.getIntrinsicHeight();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder xVar, RecyclerView.ViewHolder xVar2) {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position is read at swipe time, so the item removed is the one the holder
        // shows now.
        adapter.deleteItem(viewHolder.getAdapterPosition());
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder xVar) {
        // The item must move 70% of its width before a release counts as a swipe.
        return 0.7F;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder xVar, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, xVar, dX, dY, actionState, isCurrentlyActive);
        View itemView = xVar.itemView;
        int height = itemView.getHeight();
        // With no offset and no touch, only the clear paint is drawn, with no background or icon.
        if (dX == 0f && !isCurrentlyActive) {
            canvas.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), clearPaint);
            super.onChildDraw(canvas, recyclerView, xVar, dX, dY, actionState, isCurrentlyActive);
        } else {
            background.setColor(backgroundColor);
            // dX is negative on a left swipe, so the band runs from right + dX to right. Example:
            // right 1080 and dX -300 give 780 to 1080.
            background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            background.draw(canvas);
            // The icon sits (height - iconHeight)/2 below the top and the same distance from the
            // right edge. Example: height 120 and a 48×48 icon give a margin of 36, so the icon
            // spans right - 84 to right - 36.
            int top = itemView.getTop() + (height - iconHeight) / 2;
            int right = itemView.getRight() - ((height - iconHeight) / 2) - iconWidth;
            int right2 = itemView.getRight() - ((height - iconHeight) / 2);
            int bottom = iconHeight + top;
            Drawable deleteIcon2 = deleteIcon;
            deleteIcon2.setBounds(right, top, right2, bottom);
            deleteIcon2.draw(canvas);
            super.onChildDraw(canvas, recyclerView, xVar, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
