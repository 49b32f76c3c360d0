/*
 * Placeholder ticket with the fixed ID NO_TICKETS_ID, empty strings and zero.
 */
package unnamed;

public final class NoTicketsItem extends Ticket {
    public NoTicketsItem() {
        super("NO_TICKETS_ID", "", "", 0, "", "");
    }
}
