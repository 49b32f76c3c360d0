package unnamed;

public abstract class ByteSink {
  /**
   * Writes a byte array (as a sequence of bytes) to the sink.
   */
  public abstract void write(byte[] b, int off, int len);
}
