package unnamed;

/**
 * kotlinx-coroutines' internal Incomplete as NewItemState implements it: a job state that is not
 * final yet, whether it is active (a) and the list of its completion handlers (b).
 */
public interface yAa {
    boolean a();

    NAa b();
}
