package unnamed;

import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

/** Small view helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shows the image at url, and the placeholder until it is there; with no url only the
     * placeholder shows and the answer is false.
     */
    public static boolean loadImage(ImageView view, String url, int placeholder) {
        if (url == null || url.trim().isEmpty()) {
            view.setImageResource(placeholder);
            return false;
        }
        Picasso.get().load(url).placeholder(placeholder).into(view);
        return true;
    }

    /** Shows the error under the field, or clears it when the message is null. */
    public static void setErrorText(TextInputLayout layout, String message) {
        layout.setError(message);
    }
}
