/*
 * Sorts Constructor objects by parameter count in descending order, because compareValues receives
 * the second constructor's count first; e.g. 3 parameters sort before 1.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.Comparator;

public final class ConstructorParamCountComparator<T> implements Comparator<T> {
  @Override
  public final int compare(final T t1, final T t2) {
    return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((Constructor) t2).getParameterTypes().length), Integer.valueOf(((Constructor) t1).getParameterTypes().length));
  }
}
