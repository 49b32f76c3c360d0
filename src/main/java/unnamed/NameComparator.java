package unnamed;

import java.util.Comparator;
import kotlin.Pair;

/**
 * Orders Pair elements by their value field read as a String. Any other element type fails the
 * cast.
 */
public final class NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return ResultKt.compareValues((String) ((Pair) t).value, (String) ((Pair) t1).value);
    }
}
