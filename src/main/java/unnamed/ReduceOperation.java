/*
 * Three-step fold contract: create an accumulator, consume elements into it, then reduce it.
 */
package unnamed;

public interface ReduceOperation<E> {
    Object consume(E element, Object accumulator);

    void reduce(Object accumulator);

    Object create();
}
