/*
 * Renders each TicketDetailsEvent onto the ticket fragment's cached views. The visibility of the
 * progress bar and the try again button is recomputed on every event, so each one hides as soon as
 * another state arrives. Content and sent-message events replace the adapter's list and then
 * scroll to the end. A closed ticket hides the reply controls.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.Observer;

/**
 * Shows the ticket screen's state: progress, the conversation (a closed ticket takes no more
 * replies), the sent message, or the error with the try again button.
 */
public final class MessagesObserver implements Observer<TicketDetailsEvent> {
    public final TicketDetailsFragment fragment;

    public MessagesObserver(TicketDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TicketDetailsEvent event) {
        fragment.findCachedView(ViewIds.progressBar).setVisibility(event instanceof TicketDetailsEvent.Loading ? View.VISIBLE : View.GONE);
        fragment.findCachedView(ViewIds.tryAgainButton).setVisibility(event instanceof TicketDetailsEvent.Error ? View.VISIBLE : View.GONE);
        if (event instanceof TicketDetailsEvent.Content) {
            TicketMessage message = ((TicketDetailsEvent.Content) event).message;
            TicketDetailsFragment.getAdapter(fragment).setItems(message.items);
            // The scroll is posted to the view, so it runs after this handler returns and the
            // adapter already has the new list.
            fragment.requireView().post(new ScrollToBottomTask(this, message.items));
            // Status code 2 hides the reply controls, and any other code shows them.
            showOpen(message.ticket.statusCode != 2);
        } else if (event instanceof TicketDetailsEvent.MessageSent) {
            TicketDetailsFragment.getAdapter(fragment).setItems(((TicketDetailsEvent.MessageSent) event).message.items);
            // After a send, the list is refreshed and scrolled the same way, and the typed text is
            // cleared.
            fragment.requireView().post(new ScrollToBottomTask(this, ((TicketDetailsEvent.MessageSent) event).message.items));
            ((EditText) fragment.findCachedView(ViewIds.messageEditText)).setText("");
        } else if (event instanceof TicketDetailsEvent.TicketClosed) {
            showOpen(false);
        } else if (event instanceof TicketDetailsEvent.Error) {
            // An error also shows its message as a toast, next to the try again button made
            // visible above.
            Toast.makeText(fragment.requireContext(), ((TicketDetailsEvent.Error) event).message, Toast.LENGTH_SHORT).show();
        }
    }

    private void showOpen(boolean open) {
        // The close, input, send and attach controls always share one visibility.
        int visibility = open ? View.VISIBLE : View.GONE;
        fragment.findCachedView(ViewIds.closeTicketButton).setVisibility(visibility);
        fragment.findCachedView(ViewIds.messageEditText).setVisibility(visibility);
        fragment.findCachedView(ViewIds.sendMessageButton).setVisibility(visibility);
        fragment.findCachedView(ViewIds.attachFileButton).setVisibility(visibility);
    }
}
