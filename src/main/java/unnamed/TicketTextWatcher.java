/*
 * Every edit passes all three fields, not just the one edited, so validateForm always judges the
 * whole form; the two earlier callbacks are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Checks the new ticket's form after each change of the category, topic or subject.
 */
public final class TicketTextWatcher implements TextWatcher {
    public final CreateTicketFragment fragment;

    public TicketTextWatcher(CreateTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Order matters: spinner text, topic text, then subject text, as validateForm takes them.
        fragment.getViewModel().validateForm(CreateTicketClickListener.textOf(fragment, ViewIds.topicSpinner),
                CreateTicketClickListener.textOf(fragment, ViewIds.topicEditText),
                CreateTicketClickListener.textOf(fragment, ViewIds.subjectEditText));
    }
}
