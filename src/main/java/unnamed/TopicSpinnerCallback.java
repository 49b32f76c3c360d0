/*
 * When the observed value changes, it fills the fragment's topic autocomplete view with a new
 * ArrayAdapter over the emitted String array. The adapter uses the dropdown item layout and its
 * item text view id.
 */
package unnamed;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import mix.mixupload.R;
import mix.mixupload.presentation.main.tickets.InstantAutocompleteTextView;

public final class TopicSpinnerCallback<T> implements Observer {
    public final CreateTicketFragment fragment;

    @Override
    public void onChanged(Object item) {
        // The observed value must be a String[]; any other type makes this cast throw.
        String[] data = (String[]) item;
        ((InstantAutocompleteTextView) fragment.getCachedView(ViewIds.topicSpinner))
                .setAdapter(new ArrayAdapter<>(fragment.requireContext(), R.layout.create_ticket_spinner_dropdown_item,
                R.id.createTicketItemTextView, data));
    }

    public TopicSpinnerCallback(CreateTicketFragment fragment) {
        this.fragment = fragment;
    }
}
