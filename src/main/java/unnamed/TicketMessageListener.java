package unnamed;

/**
 * The screen that shows a ticket's conversation.
 */
public interface TicketMessageListener {
}
