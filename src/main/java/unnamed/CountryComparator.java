/*
 * Orders kotlin Pair elements by their second value, cast to String, using compareValues, which
 * sorts null first.
 */
package unnamed;

import java.util.Comparator;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class CountryComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return ComparisonsKt.compareValues((String) ((Pair) t).getSecond(), (String) ((Pair) t1).getSecond());
    }
}
