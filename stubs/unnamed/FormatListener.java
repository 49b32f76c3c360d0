package unnamed;

/**
 * Stands in for ExoPlayer's renderer event listener, told when the format of the media being
 * played changes; Dispatcher holds the listener that DeliverTaskRunnable calls on the listener's
 * thread.
 */
public interface FormatListener {
    void onFormatChanged(Format format);

    final class Dispatcher {
        public final FormatListener listener;

        public Dispatcher(FormatListener listener) {
            this.listener = listener;
        }
    }
}
