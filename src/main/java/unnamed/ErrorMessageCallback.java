/*
 * Consumer whose behaviour is fixed by kind at construction. Kind 0 shows or hides a
 * LabelProfileFragment's error panel, and kind 1 forwards the message to that fragment's tracks
 * adapter. The target must be a LabelProfileFragment and each value a String, or the casts throw.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ErrorMessageCallback<T> implements Consumer {
    @Override
    public final void accept(Object it) {
        switch ( kind ) {
            case 0:
                String errorMessage = (String) it;
                boolean isEmpty = errorMessage.length() == 0;
                // An empty message hides the panel, and any other text makes it visible and shows
                // the text, so clearing an error means passing an empty string.
                if (isEmpty) {
                    LinearLayout errorLayout = (LinearLayout) ((LabelProfileFragment) this.target).findCachedView(ViewIds.errorLayout);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    LinearLayout errorLayout = (LinearLayout) ((LabelProfileFragment) this.target).findCachedView(ViewIds.errorLayout);
                    errorLayout.setVisibility(View.VISIBLE);
                    TextView errorTextView = (TextView) ((LabelProfileFragment) this.target).findCachedView(ViewIds.errorTextView);
                    errorTextView.setText((CharSequence) errorMessage);
                }
                return;
            case 1:
                String errorDetail = (String) it;
                LabelProfileFragment.getTracksAdapter((LabelProfileFragment) this.target).showMessage((String) errorDetail);
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public final int kind;
    public final Object target;

    public ErrorMessageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
