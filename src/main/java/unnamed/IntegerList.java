package unnamed;

/**
 * A list of {@code Integer}s.
 */
public interface IntegerList extends IndexedList<Integer> {}
