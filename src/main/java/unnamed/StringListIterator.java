/*
 * Read-only ListIterator over the backing list of an UnmodifiableStringList, starting at a given
 * index. Every navigation method forwards to the backing list's own iterator, while add, remove
 * and set all throw UnsupportedOperationException, so the list cannot be changed through this
 * iterator.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Read-only iterator over the strings of an {@link UnmodifiableStringList}.
 */
public final class StringListIterator implements ListIterator<String> {

    public final UnmodifiableStringList list;

    public final int startIndex;

    public ListIterator<String> delegate;

    public StringListIterator(UnmodifiableStringList list, int index) {
        this.list = list;
        startIndex = index;
        // listIterator throws IndexOutOfBoundsException unless index lies between 0 and the list
        // size inclusive.
        delegate = UnmodifiableStringList.getList(list).listIterator(index);
    }

    /**
     * Each mutator throws unconditionally, whatever the list's state.
     */
    @Override
    public final void add(String element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public final String next() {
        return delegate.next();
    }

    @Override
    public final int nextIndex() {
        // Indices are positions in the backing list: starting at 3, nextIndex is 3 before any next
        // call and previousIndex is 2.
        return delegate.nextIndex();
    }

    @Override
    public final String previous() {
        return delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String element) {
        throw new UnsupportedOperationException();
    }
}
