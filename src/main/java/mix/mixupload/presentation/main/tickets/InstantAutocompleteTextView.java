package mix.mixupload.presentation.main.tickets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * A text field whose whole list of suggestions opens as soon as it is touched or focused, with
 * nothing typed.
 */
public class InstantAutocompleteTextView extends AutoCompleteTextView {

    public InstantAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> showSuggestions());
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            showSuggestions();
        }
    }

    private void showSuggestions() {
        if (getAdapter() != null && getWindowToken() != null) {
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
