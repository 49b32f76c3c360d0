/*
 * Wraps a map-entry iterator so that entries whose value is a LazyFieldValue come back as
 * LazyFieldEntry wrappers, while other entries pass through unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator<K> implements Iterator {

  public Iterator<Map.Entry<K, Object>> entries;

  public LazyEntryIterator(Iterator<Map.Entry<K, Object>> entries) {
    this.entries = entries;
  }

  @Override
  public final boolean hasNext() {
    return entries.hasNext();
  }

  // Lazily parsed values are wrapped so they are resolved on access
  @Override
  public final Object next() {
    Map.Entry entry = entries.next();
    if (entry.getValue() instanceof LazyFieldValue) {
      return new LazyFieldEntry<>(entry, null);
    }
    return entry;
  }

  @Override
  public final void remove() {
    // Removal goes to the underlying iterator, so it removes the entry last returned even when a
    // wrapper was handed out.
    entries.remove();
  }
}
