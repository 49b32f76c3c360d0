/*
 * Mutable holder for a single long nanos value with no behaviour of its own.
 */
package unnamed;

public final class TimestampHolder {
   public long nanos;
}
