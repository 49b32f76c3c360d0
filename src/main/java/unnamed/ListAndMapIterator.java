/*
 * Iterates a MutableMessage's entries in two phases: first the list part by index, then the map
 * part through a lazily created entry iterator. remove deletes the last returned element from
 * whichever part it came from, and needs a preceding next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ListAndMapIterator implements Iterator {

  public final MutableMessage map;
  /**
   * Starts at -1 so the first next returns list element 0.
   */
  public int index;
  public boolean nextCalled;
  public Iterator entryIterator;

  public ListAndMapIterator(MutableMessage map, EntryIteratorMarker marker) {
    this.map = map;
    index = -1;
  }

  public final Iterator getEntryIterator() {
    if (entryIterator == null) {
      entryIterator =
          MutableMessage.getMap(map).entrySet().iterator();
    }
    return entryIterator;
  }

  @Override
  public final boolean hasNext() {
    // Checks isEmpty before touching the entry iterator, so an empty map never needs an iterator
    // created.
    return (index + 1 < MutableMessage.getList(map).size())
        || (!MutableMessage.getMap(map).isEmpty()
        && getEntryIterator().hasNext());
  }

  @Override
  public final Object next() {
    nextCalled = true;
    // Once index passes the list size it keeps growing, and every further call goes to the map
    // iterator.
    if (++index < MutableMessage.getList(map).size()) {
      return (Map.Entry) MutableMessage.getList(map).get(index);
    }
    return (Map.Entry) getEntryIterator().next();
  }

  @Override
  public final void remove() {
    if (nextCalled) {
      // Reset so that two remove calls in a row throw.
      nextCalled = false;
      // Makes the message mutable before anything is deleted.
      MutableMessage.ensureMutable(map);
      if (index < MutableMessage.getList(map).size()) {
        // The decrement makes the next ++index land on the element that shifted into the freed
        // slot. For example, with list [a,b,c], after next returns b (index 1), remove deletes b
        // and sets index to 0, and the next call returns c at index 1.
        MutableMessage.removeFromList(map, index--);
      } else {
        getEntryIterator().remove();
      }
    } else {
      throw new IllegalStateException("remove() was called before next()");
    }
  }
}
