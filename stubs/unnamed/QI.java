package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for ExoPlayer's BaseMediaSource (obfuscated QI): b dispatches load events to the
 * listeners added with b.a(handler, listener); a(listener) removes one. The player stand-in (hF)
 * calls load on its loading thread.
 */
public abstract class QI {

    public interface Listener {
        void onLoadStarted(Uri uri);

        void onLoadCompleted(Uri uri, long bytesLoaded, long durationMs);

        void onLoadError(Uri uri, IOException error);
    }

    public static final class EventDispatcher {

        private static final class Entry {
            final Handler handler;
            final Listener listener;

            Entry(Handler handler, Listener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }

        private final CopyOnWriteArrayList<Entry> entries = new CopyOnWriteArrayList<>();

        /**
         * addEventListener: the listener is called on handler's thread.
         */
        public void a(Handler handler, Listener listener) {
            entries.add(new Entry(handler, listener));
        }

        void remove(Listener listener) {
            for (Entry entry : entries) {
                if (entry.listener == listener) {
                    entries.remove(entry);
                }
            }
        }

        void loadStarted(Uri uri) {
            for (Entry entry : entries) {
                entry.handler.post(() -> entry.listener.onLoadStarted(uri));
            }
        }

        void loadCompleted(Uri uri, long bytesLoaded, long durationMs) {
            for (Entry entry : entries) {
                entry.handler.post(() -> entry.listener.onLoadCompleted(uri, bytesLoaded, durationMs));
            }
        }

        void loadError(Uri uri, IOException error) {
            for (Entry entry : entries) {
                entry.handler.post(() -> entry.listener.onLoadError(uri, error));
            }
        }
    }

    public final EventDispatcher b = new EventDispatcher();

    /**
     * removeEventListener.
     */
    public final void a(Listener listener) {
        b.remove(listener);
    }

    /**
     * Reads the whole media; returns its duration in ms.
     */
    abstract long load(int bufferSize) throws IOException;
}
