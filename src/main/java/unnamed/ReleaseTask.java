/*
 * Runs as a connection task that clears the manager's connection status and then dispatches event
 * 1 with the client's key.
 */
package unnamed;

public final class ReleaseTask extends ConnectionTask {

    public ReleaseTask(ConnectionState client,
                       ClientManager clientSettings) {
        super(clientSettings);
        this.owner = client;
    }

    @Override
    public final void execute() {
        ConnectionState client = owner;
        // The status is cleared before the dispatch, so handlers of the event already see no
        // status.
        client.manager.setConnectionStatus((ConnectionStatus) null);
        client.manager.eventHandler.dispatch(1, client.key);
    }

    public final ConnectionState owner;
}
