package unnamed;

/**
 * Posts every message unchanged to the log of the owner fixed at construction.
 */
public final class LogForwarder implements LogSink {
    public final LogOwner owner;

    public LogForwarder(LogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void log(String message) {
        owner.getLog().post(message);
    }
}
