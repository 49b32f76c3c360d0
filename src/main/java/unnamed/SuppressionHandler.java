package unnamed;

/**
 * Strategy for recording a throwable as suppressed by another one.
 */
public abstract class SuppressionHandler {
  public abstract void addSuppressed(Throwable thrown, Throwable current);

}
