/*
 * Protocol-buffer string list whose slots may hold a String, a ByteString or a byte array. Reads
 * convert to String. get writes the decoded String back into the slot when the bytes are valid
 * UTF-8, so later reads skip decoding. Every mutator first calls ensureIsMutable and most bump
 * modCount. The shared EMPTY_LIST is frozen when the class loads. toImmutableView wraps a mutable
 * list in a read-only view and returns an already frozen one as is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends ProtobufList implements LazyStringList, RandomAccess {
    public static final LazyStringArrayList EMPTY_LIST = new LazyStringArrayList(10);
    public final List<Object> list;

    static {
        // Freezing the shared empty instance makes every mutator on it fail through
        // ensureIsMutable.
        EMPTY_LIST.isMutable = false;
    }

    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    public LazyStringArrayList(int capacity) {
        this(new ArrayList<>(capacity));
    }

    @Override
    public boolean addAll(Collection collection) {
        return addAll(this.list.size(), collection);
    }

    @Override
    public boolean addAll(int index, Collection backingList) {
        ensureIsMutable();
        // Another lazy list contributes its raw slots, so its undecoded bytes are copied without
        // converting them to String.
        if (backingList instanceof LazyStringList) {
            backingList = ((LazyStringList) backingList).getUnderlyingElements();
        }
        boolean result = this.list.addAll(index, backingList);
        this.modCount++;
        return result;
    }

    public static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteString) {
            return ((ByteString) o).toStringUtf8();
        }
        // Any slot that is neither a String nor a ByteString is treated as a byte array; another
        // type fails the cast.
        return Utf8Decoder.decode((byte[]) o);
    }

    @Override
    public Object get(int index) {
        Object o = this.list.get(index);
        if (o instanceof String) {
            return (String) o;
        }
        String decodedValue;
        if (o instanceof ByteString) {
            ByteString bs = (ByteString) o;
            decodedValue = bs.toStringUtf8();
            // Assumes every ByteString here is a LiteralByteString. The validity check covers
            // bytes offset through offset+size of its backing array.
            LiteralByteString literal = (LiteralByteString) bs;
            int offset = literal.getOffsetIntoBytes();
            // Only valid UTF-8 is replaced by its String form. Invalid bytes stay raw and are
            // decoded again on each read.
            if (Utf8.isValidUtf8(literal.bytes, offset, literal.size() + offset)) {
                this.list.set(index, decodedValue);
            }
            return decodedValue;
        }
        byte[] ba = (byte[]) o;
        decodedValue = Utf8Decoder.decode(ba);
        if (Utf8Decoder.isValidUtf8(ba)) {
            this.list.set(index, decodedValue);
        }
        return decodedValue;
    }

    @Override
    public List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public Object getRaw(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public Object set(int index, Object element) {
        String s = (String) element;
        ensureIsMutable();
        // Returns the replaced element as a String, decoding it if it was stored as bytes.
        return asString(this.list.set(index, s));
    }

    @Override
    public void add(int index, Object element) {
        String s = (String) element;
        ensureIsMutable();
        this.list.add(index, s);
        this.modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        Object ret = this.list.remove(index);
        this.modCount++;
        return asString(ret);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public void add(ByteString element) {
        ensureIsMutable();
        this.list.add(element);
        this.modCount++;
    }

    @Override
    public IndexedList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is rejected. For example, a list of 5 cannot be copied
        // with capacity 3.
        if (capacity < this.list.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> newList = new ArrayList<>(capacity);
        newList.addAll(this.list);
        return new LazyStringArrayList(newList);
    }

    @Override
    public LazyStringList toImmutableView() {
        if (isMutable) {
            return new UnmodifiableStringList(this);
        }
        return this;
    }
}
