package unnamed;

import android.view.View;

/**
 * The row that says there are no tickets: nothing to bind and nothing to open.
 */
public final class NoTicketsViewHolder extends TicketViewHolder {
    public NoTicketsViewHolder(View view, TicketClickListener listener) {
        super(view, listener);
    }

    @Override
    public void bind(Ticket ticket) {
    }
}
