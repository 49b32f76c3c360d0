package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for tape's QueueFile (the file-backed FIFO; only tape2, with another constructor, is
 * served): opens or creates the file, and closes it.
 */
public class QueueFile {
    private final RandomAccessFile raf;

    public QueueFile(File file) throws IOException {
        raf = new RandomAccessFile(file, "rwd");
    }

    public void close() throws IOException {
        raf.close();
    }
}
