/*
 * One listener class serves every control of the ticket screen, choosing the action by the index
 * given at construction and acting on the fragment's TicketViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The ticket screen's controls: 0 closes the ticket, 1 sends the message, 2 attaches an image,
 * 3 removes it, 4 goes back, 5 closes the zoomed image.
 */
public final class TicketDetailsClickListener implements View.OnClickListener {
    public final int index;
    public final TicketDetailsFragment fragment;

    public TicketDetailsClickListener(int index, TicketDetailsFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TicketViewModel viewModel = fragment.getViewModel();
        switch (index) {
            case 0:
                viewModel.closeTicket();
                break;
            case 1:
                // The message is read from the edit text at click time; an empty box is still
                // passed on as an empty string.
                viewModel.sendMessage(((EditText) fragment.findCachedView(ViewIds.messageEditText)).getText().toString());
                break;
            case 2:
                viewModel.markPendingPhoto();
                viewModel.pickPhoto(fragment);
                break;
            case 3:
                viewModel.removePhoto();
                break;
            case 4:
                fragment.navigateBack();
                break;
            // Every index other than 0 to 4, not only 5, hides the zoomed image view.
            default:
                fragment.findCachedView(ViewIds.closeImageZoomed).setVisibility(View.GONE);
                break;
        }
    }
}
