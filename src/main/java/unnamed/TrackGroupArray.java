/*
 * Set of track groups compared by content. equals checks the elements pairwise with Arrays.equals,
 * and hashCode is computed once and cached. The array is stored as passed in, while copyElements
 * returns a copy.
 */
package unnamed;

import java.util.Arrays;

/**
 * Describes a set of {@link TrackGroup}s.
 */
public final class TrackGroupArray {

  /**
   * The number of groups in the set.
   */
  public final int length;

  /**
   * The varargs array is kept as passed, so a caller that writes into it changes this set, and the
   * cached hash does not follow.
   */
  public final TrackGroup[] elements;
  // Lazily initialized hashcode.
  public int cachedHashCode;

  public TrackGroupArray(TrackGroup... trackGroups) {
    this.elements = trackGroups;
    this.length = trackGroups.length;
  }

  public TrackGroup[] copyElements() {
    return elements.clone();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || TrackGroupArray.class != obj.getClass()) {
      return false;
    }

    TrackGroupArray other = (TrackGroupArray) obj;
    return length == other.length && Arrays.equals(elements, other.elements);
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. The value is 31 × 17 + Arrays.hashCode = 527 + that hash, and if
    // that sum is 0 it is recomputed on every call.
    if (cachedHashCode == 0) {
      int result = 17;
      result = 31 * result + Arrays.hashCode(elements);
      cachedHashCode = result;
    }
    return cachedHashCode;
  }
}
