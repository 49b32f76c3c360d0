/*
 * Runnable that, when run, passes the stored event to the owner's target dispatch method; both are
 * fixed at construction.
 */
package unnamed;

public class DispatchTask implements Runnable {
    public final EventSource.DispatchOwner owner;
    public final Event payload;

    public DispatchTask(EventSource.DispatchOwner owner, Event payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        this.owner.target.dispatch(this.payload);
    }
}
