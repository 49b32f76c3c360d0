package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public abstract class nK implements TrackSelection {

  public final int[] c;

  public final TrackGroup a;
  public final int b;
  public final Format[] d;

  public int e;

  /**
   * @param trackGroup The {@link TrackGroup}. Must not be null.
   * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
   *     empty. May be in any order.
   */
  public nK(TrackGroup trackGroup, int... tracks) {
    // tracks must be non-empty, as documented above.
    Assertions.checkState(tracks.length > 0);
    if (trackGroup == null) {
      throw new NullPointerException();
    }
    this.a = trackGroup;
    b = tracks.length;
    // Set the formats, sorted in decreasing order of their bitrate.
    d = new Format[b];
    for (int i = 0; i < tracks.length; i++) {
      d[i] = trackGroup.formats[tracks[i]];
    }
    // Arrays.sort on objects is stable, so formats with equal bitrate keep their input order.
    Arrays.sort(d, new a());
    // Set the format indices in the same order.
    c = new int[b];
    for (int i = 0; i < b; i++) {
      // Position of the same instance within the group, or -1 if it is not there.
      int index = -1;
      // Matches by identity, so a duplicated track index maps to the first position holding that
      // instance.
      for (int j = 0; j < trackGroup.formats.length; j++) {
        if (d[i] == trackGroup.formats[j]) {
          index = j;
          break;
        }
      }
      c[i] = index;
    }
    long[] lastChunkDurationUs = new long[b];
  }

  public void a(float playbackSpeed) {
    // Do nothing.
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    nK other = (nK) obj;
    // The group is compared by identity, matching the identityHashCode used in hashCode.
    return a == other.a && Arrays.equals(c, other.c);
  }

  @Override
  public int hashCode() {
    // The hash is cached in e, and 0 means not yet computed. A real hash of 0 is recomputed on
    // every call.
    if (e == 0) {
      int result = System.identityHashCode(a);
      result = 31 * result + Arrays.hashCode(c);
      e = result;
    }
    return e;
  }

  // Track comparison

  /**
   * Compares formats in decreasing order of their bitrate.
   */
  private static final class a implements Comparator<Format> {

    @Override
    public int compare(Format first, Format second) {
      return second.bitrate - first.bitrate;
    }
  }
}
