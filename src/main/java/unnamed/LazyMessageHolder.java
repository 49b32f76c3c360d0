/*
 * Holds one protobuf message either as serialized bytes, as a parsed MessageLite, or as both,
 * converting between the two forms only when one is asked for. Both fields are volatile, and each
 * conversion uses double-checked locking on this holder, so concurrent callers do the conversion
 * once and see the stored result. getOrSetValue needs a candidate message to supply the parser,
 * because the holder does not know the message type on its own.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public class LazyMessageHolder {

  static {
    ExtensionRegistryLite.getEmptyRegistry();
  }

  public volatile ByteString bytes;

  public volatile MessageLite value;

  /**
   * Reports the byte count without forcing a conversion: stored bytes win, otherwise the value's
   * serialized size, and 0 when neither form is held.
   */
  public int getSerializedSize() {
    ByteString bs = bytes;
    if (bs != null) {
      return bs.size();
    } else if (value != null) {
      return value.getSerializedSize();
    } else {
      return 0;
    }
  }

  /**
   * Serializes at most once: the unlocked check is a fast path, and the second check inside the
   * lock stops a thread that waited from serializing again.
   */
  public ByteString getBytes() {
    if (bytes != null) {
      return bytes;
    } else {
      synchronized (this) {
        if (bytes != null) {
          return bytes;
        }
        if (value == null) {
          bytes = ByteString.EMPTY;
        } else {
          bytes = value.toByteString();
        }
        return bytes;
      }
    }
  }

  /**
   * When bytes are held, the candidate only supplies the parser; otherwise the candidate itself
   * becomes the value and the bytes are set to ByteString.EMPTY.
   */
  public MessageLite getOrSetValue(MessageLite candidate) {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          try {
            if (bytes != null) {
              value = candidate.getParserForType().parseFrom(bytes);
            } else {
              value = candidate;
              bytes = ByteString.EMPTY;
            }
          } catch (InvalidProtocolBufferException cause) {
            // Bytes that fail to parse are replaced by the candidate and empty bytes, so the call
            // returns a value instead of throwing.
            value = candidate;
            bytes = ByteString.EMPTY;
          }
        }
      }
    }
    return value;
  }

  /**
   * Compares by bytes when neither side is parsed and by value when both are; when only one side
   * is parsed, the other is parsed using that value's default instance as the type, which may
   * change the other holder's fields.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LazyMessageHolder)) {
      return false;
    }
    LazyMessageHolder other = (LazyMessageHolder) obj;
    MessageLiteOrBuilder thisValue = this.value;
    MessageLiteOrBuilder otherValue = other.value;
    if (thisValue == null && otherValue == null) {
      return getBytes().equals(other.getBytes());
    } else if (thisValue != null && otherValue != null) {
      return thisValue.equals(otherValue);
    } else if (thisValue != null) {
      return thisValue.equals(other.getOrSetValue(thisValue.getDefaultInstanceForType()));
    } else {
      return getOrSetValue(otherValue.getDefaultInstanceForType()).equals(otherValue);
    }
  }

  /**
   * Every holder hashes to 1, so the hash never depends on which form, bytes or value, a holder
   * currently holds.
   */
  @Override
  public int hashCode() {
    return 1;
  }
}
