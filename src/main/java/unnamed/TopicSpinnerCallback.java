package unnamed;

import android.widget.ArrayAdapter;

import mix.mixupload.R;
import mix.mixupload.presentation.main.tickets.InstantAutocompleteTextView;

public final class TopicSpinnerCallback<T> implements Consumer<String[]> {
    public final CreateTicketFragment fragment;

    @Override
    public void onResult(Object item) {
        String[] data = (String[]) item;
        ((InstantAutocompleteTextView) fragment.getCachedView(ViewIds.topicSpinner))
                .setAdapter(new ArrayAdapter<>(fragment.requireContext(), R.layout.create_ticket_spinner_dropdown_item,
                R.id.createTicketItemTextView, data));
    }

    public TopicSpinnerCallback(CreateTicketFragment fragment) {
        this.fragment = fragment;
    }
}
