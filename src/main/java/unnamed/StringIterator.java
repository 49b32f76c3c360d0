/*
 * Read-only iterator over the list that an UnmodifiableStringList wraps. It returns elements as
 * Strings, and remove always throws, so the list cannot be changed through it.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final UnmodifiableStringList source;
    public Iterator<String> itr;

    public StringIterator(UnmodifiableStringList view) {
        this.source = view;
        // Iterates the wrapped list directly, captured once at construction.
        this.itr = UnmodifiableStringList.getList(this.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.itr.hasNext();
    }

    @Override
    public Object next() {
        return (String) this.itr.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
