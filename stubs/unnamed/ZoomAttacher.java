package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Stands in for PhotoView's attacher (the library is not served): zooms an ImageView's image
 * through its image matrix between three scale levels, as ZoomTapListener steps through them.
 */
public class ZoomAttacher {
    public float minimumScale = 1f;
    public float mediumScale = 2f;
    public float maximumScale = 3f;

    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public View.OnClickListener clickListener;
    public Object viewTapListener;
    public Object photoTapListener;
    public Object outsidePhotoTapListener;

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Scales to the given level around the focus point; the change is applied at once. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        float factor = scale / getScale();
        matrix.postScale(factor, factor, focalX, focalY);
        imageView.setImageMatrix(matrix);
    }

    /** The drawable's bounds as the matrix places them, or null with no drawable. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    public static View.OnClickListener getClickListener(ZoomAttacher attacher) {
        return attacher.clickListener;
    }

    public static ImageView getImageView(ZoomAttacher attacher) {
        return attacher.imageView;
    }

    public static Object getViewTapListener(ZoomAttacher attacher) {
        return attacher.viewTapListener;
    }

    public static Object getPhotoTapListener(ZoomAttacher attacher) {
        return attacher.photoTapListener;
    }

    public static Object getOutsidePhotoTapListener(ZoomAttacher attacher) {
        return attacher.outsidePhotoTapListener;
    }
}
