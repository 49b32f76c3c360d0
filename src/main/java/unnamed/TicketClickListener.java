package unnamed;

/**
 * The adapter a ticket row hands its clicks to.
 */
public interface TicketClickListener {
}
