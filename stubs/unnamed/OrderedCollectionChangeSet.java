package unnamed;

/**
 * Stands in for Realm's OrderedCollectionChangeSet as the change sets name it: what changed in a
 * collection, as ranges of indices.
 */
public interface OrderedCollectionChangeSet {

    /** A run of length indices from startIndex on. */
    final class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }

        @Override
        public String toString() {
            return "startIndex: " + startIndex + " length: " + length;
        }
    }
}
