/*
 * Wraps a stream and caps reading at a byte budget held in remaining. Every read and skip lowers
 * the budget by the bytes actually consumed. mark saves the budget alongside the wrapped stream's
 * mark, and reset restores both together.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
  public long remaining;
  public long markedPosition = -1L;

  public LimitedInputStream(InputStream in, long limit) {
    super(in);
    // Only the stream is checked; the limit is taken as given.
    if (in == null) {
      throw new NullPointerException();
    }
    this.remaining = limit;
  }

  public final int available() throws IOException {
    // in.available() is an int, so the minimum fits back into an int when remaining is
    // non-negative.
    return (int) Math.min(this.in.available(), this.remaining);
  }

  public final synchronized void mark(int readLimit) {
    in.mark(readLimit);
    // Saves the budget so that reset can give back the bytes read since the mark.
    this.markedPosition = this.remaining;
  }

  public final int read() throws IOException {
    // An exhausted budget reports end of stream even if the wrapped stream has more data.
    if (this.remaining == 0L) {
      return -1;
    } else {
      int result = this.in.read();
      if (result != -1) {
        --this.remaining;
      }

      return result;
    }
  }

  public final synchronized void reset() throws IOException {
    if (!this.in.markSupported()) {
      throw new IOException("Mark not supported");
    } else if (this.markedPosition == -1L) {
      throw new IOException("Mark not set");
    } else {
      this.in.reset();
      this.remaining = this.markedPosition;
    }
  }

  public final long skip(long n) throws IOException {
    // Skipping never passes the budget: with n 100 and remaining 30, at most 30 bytes are skipped.
    n = Math.min(n, this.remaining);
    long skipped = in.skip(n);
    this.remaining -= skipped;
    return skipped;
  }

  public final int read(byte[] buffer, int offset, int length) throws IOException {
    if (this.remaining == 0L) {
      return -1;
    } else {
      // With length 100 and remaining 30, only 30 bytes are requested, and remaining drops by the
      // count actually read.
      int size = (int) Math.min((long) length, this.remaining);
      int result = in.read(buffer, offset, size);
      if (result != -1) {
        this.remaining -= (long) result;
      }

      return result;
    }
  }
}
