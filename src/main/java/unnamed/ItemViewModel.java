package unnamed;

/**
 * The adapter that a list row's view holder belongs to.
 */
public interface ItemViewModel {
}
