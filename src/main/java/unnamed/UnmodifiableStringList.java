/*
 * Read-only view over another RawStringList. get, getRawValue, size and getRawList read straight
 * through to the wrapped list, add(ByteString) throws UnsupportedOperationException, and iteration
 * uses StringIterator and StringListIterator built on this view. The inherited AbstractList
 * mutators, such as set, remove and add(Object), also throw UnsupportedOperationException because
 * AbstractList's defaults do.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RawStringList, RandomAccess {

    public final RawStringList list;

    public UnmodifiableStringList(RawStringList list) {
        this.list = list;
    }

    @Override
    public final void add(ByteString value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getRawValue(int index) {
        return list.getRawValue(index);
    }

    @Override
    public final Object get(int index) {
        // The element is cast to String, so a non-String element in the wrapped list causes a
        // ClassCastException here.
        return (String) list.get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new StringListIterator(this, index);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final List<?> getRawList() {
        return list.getRawList();
    }

    /**
     * Static accessor returning the wrapped list itself rather than this view.
     */
    public static RawStringList getList(UnmodifiableStringList stringList) {
        return stringList.list;
    }

    @Override
    public final RawStringList asRawList() {
        // Returns this wrapper rather than the wrapped list, so callers asking for the raw list
        // still receive the read-only view.
        return this;
    }
}
