package unnamed;

import java.io.IOException;
import okio.BufferedSink;

/**
 * OkHttp's Http2Connection as far as RetryCall reaches into it (its writer, its writer's class and
 * failConnection are package-private or private in 3.14.9): the connection's frame writer, and the
 * failure that ends the connection.
 */
public class Service2 {
    public final FrameWriter remote;

    public Service2(BufferedSink sink) {
        this.remote = new FrameWriter(sink);
    }

    /** Closes the connection's writer once a frame could not be written. */
    public static void handleFailure(Service2 service) {
        try {
            service.remote.close();
        } catch (IOException ignored) {
            // The connection is broken already.
        }
    }

    /** Writes HTTP/2 frames to the connection's sink. */
    public static final class FrameWriter {
        public final BufferedSink sink;
        public boolean closed;

        public FrameWriter(BufferedSink sink) {
            this.sink = sink;
        }

        /** Sends a WINDOW_UPDATE frame that lets the peer send the given bytes more on a stream. */
        public synchronized void retry(int streamId, long windowSizeIncrement) throws IOException {
            if (closed) {
                throw new IOException("closed");
            }
            // 24-bit length of the payload, then type 0x8 and no flags
            sink.writeByte(0);
            sink.writeShort(4);
            sink.writeByte(0x8);
            sink.writeByte(0);
            sink.writeInt(streamId & 0x7fffffff);
            sink.writeInt((int) windowSizeIncrement);
            sink.flush();
        }

        public synchronized void close() throws IOException {
            closed = true;
            sink.close();
        }
    }
}
