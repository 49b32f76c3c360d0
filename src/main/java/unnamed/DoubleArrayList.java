/*
 * Keeps a growable list of primitive doubles in an array plus a live element count, as a protobuf
 * list type. Adding, inserting, removing and setting work on the array directly, and structural
 * changes bump modCount. Every mutator calls ensureMutable before it touches the array. Equality
 * and hashing compare raw bit patterns, while indexOf and contains compare with ==.
 */
package unnamed;

import com.google.protobuf.Internal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class DoubleArrayList extends AbstractProtobufList implements IndexedList, ProtoList, RandomAccess {
    /**
     * Only the first size slots hold elements; slots past size are spare capacity.
     */
    public double[] array;
    public int size;

    static {
        new DoubleArrayList(new double[0], 0).isMutable = false;
    }

    public DoubleArrayList() {
        // Starts with room for 10 and no elements.
        this(new double[10], 0);
    }

    public DoubleArrayList(final double[] array, final int size) {
        this.array = array;
        this.size = size;
    }

    public final void addDouble(final double n) {
        this.ensureMutable();
        final int size = this.size;
        double[] array;
        if (size == this.array.length) {
            // When the array is full, capacity grows to size*3/2+1: 10 becomes 16, and 0 becomes
            // 1, so even a zero-length array can grow.
            array = new double[size * 3 / 2 + 1];
            System.arraycopy(this.array, 0, array, 0, size);
            this.array = array;
        }
        this.array[this.size++] = n;
    }

    @Override
    public final void add(final int n, final Object element) {
        final double value = (Double) element;
        this.ensureMutable();
        // n may equal size, which appends at the end.
        if (n >= 0 && n <= this.size) {
            final int size = this.size;
            final double[] array = this.array;
            final double[] array2;
            // With spare room the tail shifts one slot right in place; otherwise head and tail are
            // copied into a larger array, leaving a gap at n.
            if (size < array.length) {
                array2 = array;
                System.arraycopy(array, n, array2, n + 1, size - n);
            }
            else {
                array2 = new double[size * 3 / 2 + 1];
                System.arraycopy(this.array, 0, array2, 0, n);
                System.arraycopy(this.array, n, array2, n + 1, this.size - n);
            }
            array2[n] = value;
            this.array = array2;
            ++this.size;
            ++this.modCount;
            return;
        }
        throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
    }

    @Override
    public final boolean addAll(final Collection c) {
        this.ensureMutable();
        Objects.requireNonNull(c);
        // Any other collection goes through the generic element-by-element path.
        if (!(c instanceof DoubleArrayList)) {
            return super.addAll(c);
        }
        final DoubleArrayList list = (DoubleArrayList)c;
        final int size = list.size;
        if (size == 0) {
            return false;
        }
        final int size2 = this.size;
        // Checks the int sum before adding: with 2 elements here and MAX_VALUE-1 incoming, it
        // throws OutOfMemoryError instead of wrapping negative.
        if (Integer.MAX_VALUE - size2 < size) {
            throw new OutOfMemoryError();
        }
        final int n = size2 + size;
        final double[] array = this.array;
        if (n > array.length) {
            // Grows to exactly the combined size, not by the 3/2 rule used for single adds.
            this.array = Arrays.copyOf(array, n);
        }
        System.arraycopy(list.array, 0, this.array, this.size, list.size);
        this.size = n;
        ++this.modCount;
        return true;
    }

    public final void checkIndex(final int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
    }

    public final String outOfBoundsMessage(final int index) {
        final int size = this.size;
        // Produces text such as "Index:5, Size:3".
        return new StringBuilder(35).append("Index:").append(index).append(", Size:").append(size).toString();
    }

    @Override
    public final boolean contains(final Object o) {
        if (o instanceof Double) {
            return this.indexOf(o) != -1;
        }
        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoubleArrayList)) {
            return super.equals(o);
        }
        final DoubleArrayList list = (DoubleArrayList)o;
        if (this.size != list.size) {
            return false;
        }
        final double[] array = list.array;
        for (int i = 0; i < this.size; ++i) {
            // Bit comparison makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals
            // consistent with hashCode.
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(array[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(final int n) {
        this.checkIndex(n);
        return this.array[n];
    }

    @Override
    public final int hashCode() {
        int n = 1;
        for (int i = 0; i < this.size; ++i) {
            // Uses the same multiply-by-31 fold as List.hashCode, but over each element's long
            // bits.
            n = n * 31 + Internal.hashLong(Double.doubleToLongBits(this.array[i]));
        }
        return n;
    }

    @Override
    public final int indexOf(final Object o) {
        if (!(o instanceof Double)) {
            return -1;
        }
        final double doubleValue = (Double) o;
        for (int size = this.size, i = 0; i < size; ++i) {
            // Because this is ==, a NaN is never found and 0.0 matches -0.0, unlike equals.
            if (this.array[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(final int index) {
        this.ensureMutable();
        this.checkIndex(index);
        final double[] array = this.array;
        final double n = array[index];
        final int size2 = this.size;
        // Removing the last element needs no shift.
        if (index < size2 - 1) {
            System.arraycopy(array, index + 1, array, index, size2 - index - 1);
        }
        --this.size;
        ++this.modCount;
        return n;
    }

    @Override
    public final boolean remove(final Object o) {
        this.ensureMutable();
        int i = 0;
        while (i < this.size) {
            // Compares by Double.equals on the boxed element, so only a Double with the same bits
            // matches, and only the first match is removed; a null o throws NullPointerException.
            if (o.equals(this.array[i])) {
                final double[] array = this.array;
                System.arraycopy(array, i + 1, array, i, this.size - i - 1);
                --this.size;
                ++this.modCount;
                return true;
            }
            ++i;
        }
        return false;
    }

    @Override
    public final void removeRange(final int n, final int n2) {
        this.ensureMutable();
        // Moves the elements from n2 onward down to n; equal bounds remove nothing but still count
        // as a modification.
        if (n2 >= n) {
            final double[] array = this.array;
            System.arraycopy(array, n2, array, n, this.size - n2);
            this.size -= n2 - n;
            ++this.modCount;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(final int n, final Object element) {
        final double value = (Double) element;
        this.ensureMutable();
        this.checkIndex(n);
        final double[] array = this.array;
        final double n3 = array[n];
        // set leaves modCount alone because the size does not change.
        array[n] = value;
        return n3;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final IndexedList tailFrom(final int n) {
        // Copies into a new array of capacity n with the same elements, e.g. size 3 and n 8 give a
        // copy with room for 8; an n below size throws IllegalArgumentException.
        if (n >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.array, n), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean add(final Object element) {
        // Unboxes the element, so a null element throws NullPointerException.
        this.addDouble((Double) element);
        return true;
    }
}
