package unnamed;

/**
 * The screen that a search filter row reports its clicks to (SearchClickListener reaches the
 * screen through it).
 */
public interface SearchItemListener {
}
