/*
 * Combines List with the RandomAccess marker and adds tailFrom(int).
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList<E> extends List<E>, RandomAccess {

    IndexedList<E> tailFrom(int i);

}
