/*
 * Each new state sets both the progress bar and the error layout visibility, so a change from
 * error to loading hides the error again; data then gets a fresh adapter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the tickets list's state: the progress bar while loading, the tickets, or the error with
 * the try again button.
 */
public final class TicketsStateObserver implements Observer<TicketsState> {
    public final TicketsFragment fragment;

    public TicketsStateObserver(TicketsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TicketsState state) {
        boolean loading = state instanceof TicketsState.Loading;
        fragment.findCachedView(ViewIds.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
        fragment.findCachedView(ViewIds.errorLayout).setVisibility(state instanceof TicketsState.Error ? View.VISIBLE : View.GONE);
        // A new TicketAdapter is built on each data state rather than updating the old one; the
        // list view itself is never hidden here.
        if (state instanceof TicketsState.Data) {
            ((RecyclerView) fragment.findCachedView(ViewIds.ticketsRecyclerView))
                    .setAdapter(new TicketAdapter(((TicketsState.Data) state).getTickets(), fragment));
        } else if (state instanceof TicketsState.Error) {
            ((TextView) fragment.findCachedView(ViewIds.errorTextView)).setText(((TicketsState.Error) state).getMessage());
        }
    }
}
