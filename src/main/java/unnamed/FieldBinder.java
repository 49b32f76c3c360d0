/*
 * Observer that writes each new String value into a view of a MyProfileFragment, with the kind
 * fixed at construction choosing the target: 0 sets the name TextView's text, 1 sets the error on
 * the name TextInputLayout and 2 sets it on the url-name layout. Views are looked up through
 * findViewCached on every change.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

public final class FieldBinder<T> implements Observer {
    public final int kind;
    public final Object owner;

    public FieldBinder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                String text = (String) value;
                TextView nameTextView = (TextView) ((MyProfileFragment) owner).findViewCached(ViewIds.nameTextView);
                nameTextView.setText(text);
                break;
            }
            case 1: {
                String text = (String) value;
                View warningLayout = ((MyProfileFragment) owner).findViewCached(ViewIds.nameInputLayout);
                TextInputLayout layout = (TextInputLayout) warningLayout;
                layout.setError(text);
                break;
            }
            case 2: {
                String text = (String) value;
                View warningLayout = ((MyProfileFragment) owner).findViewCached(ViewIds.urlNameInputLayout);
                TextInputLayout layout = (TextInputLayout) warningLayout;
                layout.setError(text);
                break;
            }
            // Any kind besides 0, 1 and 2 fails on the first change, since throw null raises a
            // NullPointerException.
            default:
                throw null;
        }
    }
}
