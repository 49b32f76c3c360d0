package unnamed;

/** Stand-in for the Play services measurement owner of SignalNotifyRunnable: its resolver and its current request. */
public class TaskRunner {

    public static final class Config {
        public final ValueResolver resolver;

        public Config(ValueResolver resolver) {
            this.resolver = resolver;
        }
    }

    public final Config config;
    private final TaskRequest request;

    public TaskRunner(Config config, TaskRequest request) {
        this.config = config;
        this.request = request;
    }

    public TaskRequest getRequest() {
        return request;
    }
}
