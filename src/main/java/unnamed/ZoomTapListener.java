/*
 * Tap handling for a ZoomAttacher. A double tap cycles the scale from medium to maximum to minimum
 * around the tapped point. A single tap notifies the click listener and reports whether it fell
 * inside the image's display rectangle.
 */
package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ZoomTapListener implements GestureDetector.OnDoubleTapListener {

    public final ZoomAttacher attacher;

    public ZoomTapListener(ZoomAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        // For example, with medium 1.75 and maximum 3: a scale of 1 goes to 1.75, 2 goes to 3, and
        // 3 or more goes back to minimum.
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            if (scale < attacher.mediumScale) {
                attacher.setScale(attacher.mediumScale, x, y, true);
            } else if (scale >= attacher.mediumScale && scale < attacher.maximumScale) {
                attacher.setScale(attacher.maximumScale, x, y, true);
            } else {
                attacher.setScale(attacher.minimumScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Ignored: the tap is dropped.
        }
        // Returns true even when the array exception was caught, so the double tap always counts
        // as handled.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Returns false, so the down, move and up events within a double tap are not consumed
        // here.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The click listener is told on every confirmed single tap, before the hit test.
        if (ZoomAttacher.getClickListener(attacher) != null) {
            ZoomAttacher.getClickListener(attacher).onClick(ZoomAttacher.getImageView(attacher));
        }
        RectF displayRect = attacher.getDisplayRect();
        float x = e.getX(), y = e.getY();
        ZoomAttacher.getViewTapListener(attacher);
        // Returns true only when a display rectangle exists and contains the tap. A missing
        // rectangle or a tap outside it returns false.
        if (null != displayRect) {
            if (displayRect.contains(x, y)) {
                float left = displayRect.left;
                displayRect.width();
                float top = displayRect.top;
                displayRect.height();
                ZoomAttacher.getPhotoTapListener(attacher);
                return true;
            }else{
                ZoomAttacher.getOutsidePhotoTapListener(attacher);
            }

        }
        return false;
    }
}
