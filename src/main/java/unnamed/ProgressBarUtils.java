package unnamed;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import mix.mixupload.R;

/** Gives a progress bar the app's accent colour. */
public final class ProgressBarUtils {

    private ProgressBarUtils() {
    }

    /** The colour id defaults to the accent colour when bit 0 of mask is set (or colorRes is null). */
    public static void applyStyle(ProgressBar progressBar, Integer colorRes, int mask) {
        int color = ContextCompat.getColor(progressBar.getContext(),
                (mask & 1) != 0 || colorRes == null ? R.color.colorAccent : colorRes);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
