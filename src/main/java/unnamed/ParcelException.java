/*
 * Builds the exception message by appending the parcel's current data position and data size to
 * the given text.
 */
package unnamed;

import android.os.Parcel;

/**
 * Runtime exception with additional information present in a {@link Parcel}.
 */
public class ParcelException extends RuntimeException {

  public ParcelException(String message, Parcel parcel) {
    super(buildMessage(message, parcel));
  }

  private static String buildMessage(String message, Parcel parcel) {
    int position = parcel.dataPosition();
    int length = parcel.dataSize();
    // The 41 extra characters cover " Parcel: pos=" (13) and " size=" (6), plus 22 for two ints of
    // up to 11 characters each. String.valueOf makes a null message count as "null", which is also
    // what append writes.
    int capacity = String.valueOf(message).length() + 41;
    return new StringBuilder(capacity).append(message).append(" Parcel: pos=").append(position)
        .append(" size=").append(length).toString();
  }
}
