package unnamed;

/** Stand-in for the Play services measurement request whose key SignalNotifyRunnable resolves; prepare has nothing to set up here. */
public class TaskRequest {
    public final String key;

    public TaskRequest(String key) {
        this.key = key;
    }

    public void prepare() {
    }
}
