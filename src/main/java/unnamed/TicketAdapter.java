/*
 * Lists tickets, where an entry with id "NO_TICKETS_ID" becomes a no-tickets placeholder row and
 * every other entry a ticket row. The view type chooses both the layout and the holder class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mix.mixupload.R;
import kotlin.jvm.internal.Intrinsics;

public final class TicketAdapter extends RecyclerView.Adapter implements TicketClickListener {

    public final List<Ticket> tickets;
    public final DrawerKeyProvider listener;

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder ticketHolder = (TicketViewHolder) holder;
        ticketHolder.bind(tickets.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // areEqual is null-safe, so a null id gives type 1 as a normal ticket row.
        return Intrinsics.areEqual(tickets.get(position).id, "NO_TICKETS_ID") ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 inflates no_tickets_found and type 1 inflates ticket_layout.
        int layoutId = viewType == 0 ? R.layout.no_tickets_found : R.layout.ticket_layout;

        View view = inflater.inflate(layoutId, parent, false);
        // Both holder kinds receive the adapter itself as their click listener.
        return viewType == 0 ? new NoTicketsViewHolder(view, this) : new TicketViewHolder(view, this);
    }

    public TicketAdapter(List<? extends Ticket> tickets, DrawerKeyProvider listener) {
        // Unchecked cast, and the list is kept as passed, so later changes to it need a notify
        // call.
        this.tickets = (List<Ticket>) tickets;
        this.listener = listener;
    }
}
