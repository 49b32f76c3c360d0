package unnamed;

/** The synthetic constructor marker of ListAndMapIterator (always passed as null). */
public final class EntryIteratorMarker {
}
