/*
 * Routes a click on the new ticket screen by the index fixed at construction: 0 reads three text
 * views through the fragment's view cache and submits their texts through the view model, 1 starts
 * image picking, 2 navigates back, and any other index clears the photo uri.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The new ticket screen's controls: 0 sends the ticket, 1 attaches an image, 2 goes back, 3
 * removes the image.
 */
public final class CreateTicketClickListener implements View.OnClickListener {
    public final int index;
    public final CreateTicketFragment fragment;

    public CreateTicketClickListener(int index, CreateTicketFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Each id passed here must name a view that is a TextView, or the cast throws.
     */
    static String textOf(CreateTicketFragment fragment, int viewId) {
        return ((TextView) fragment.getCachedView(viewId)).getText().toString();
    }

    @Override
    public void onClick(View view) {
        TicketCreateViewModel viewModel = fragment.getViewModel();
        switch (index) {
            case 0:
                viewModel.submitTicket(textOf(fragment, ViewIds.topicSpinner), textOf(fragment, ViewIds.topicEditText),
                        textOf(fragment, ViewIds.subjectEditText));
                break;
            case 1:
                viewModel.pickImage(fragment);
                break;
            case 2:
                fragment.navigateBack();
                break;
            default:
                viewModel.clearPhotoUri();
                break;
        }
    }
}
