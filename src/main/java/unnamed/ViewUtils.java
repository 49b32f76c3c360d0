package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** Small view helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Shows the error under the field, or clears it when the message is null. */
    public static void setErrorText(TextInputLayout layout, String message) {
        layout.setError(message);
    }
}
