/*
 * Declares a listener type that receives the changed item, bounded to Observable subtypes.
 */
package unnamed;

public interface Observable {


    public static interface Listener<T extends Observable> {

        void onChanged(T item);
    }
}
