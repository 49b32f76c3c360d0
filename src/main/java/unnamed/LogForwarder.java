package unnamed;

/**
 * Posts every message unchanged to the log of the owner fixed at construction.
 */
public final class LogForwarder implements StringCallback {
    public final SearchViewModel owner;

    public LogForwarder(SearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onString(String message) {
        owner.getLog().postValue(message);
    }
}
