/*
 * Click handler for a ticket row. It finds the row's current adapter position, reads that ticket's
 * id from the adapter's list and asks the TicketsFragment view model to open the ticket's details.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final TicketViewHolder viewHolder;

  public ItemClickListener(TicketViewHolder ticketViewHolder, Ticket ticket) {
    this.viewHolder = ticketViewHolder;
  }

  @Override
  public final void onClick(View view) {
    TicketClickListener listener = TicketViewHolder.getListener(this.viewHolder);
    // The position is read at click time rather than at bind time, so it still matches the row
    // after items move.
    int position = this.viewHolder.getAdapterPosition();
    // Assumes the listener is a TicketAdapter whose listener is a TicketsFragment; any other type
    // throws ClassCastException.
    TicketAdapter adapter = (TicketAdapter) listener;
    DrawerKeyProvider ticketListView = adapter.listener;
    String id = adapter.tickets.get(position).id;
    ((TicketsFragment) ticketListView).getViewModel().openTicketDetails(id);
  }
}
