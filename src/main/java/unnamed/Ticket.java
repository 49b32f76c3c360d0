package unnamed;

/**
 * A support ticket as the list shows it. Status codes: 1 answered, 2 closed, anything else in
 * progress.
 */
public class Ticket {
    public final String id;
    public final String topic;
    public final String time;
    public final int statusCode;
    public final String status;
    public final String avatarUrl;

    public Ticket(String id, String topic, String time, int statusCode, String status, String avatarUrl) {
        this.id = id;
        this.topic = topic;
        this.time = time;
        this.statusCode = statusCode;
        this.status = status;
        this.avatarUrl = avatarUrl;
    }
}
