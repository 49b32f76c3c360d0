package unnamed;

/**
 * The list that a search filter row's holder belongs to (SearchResultsAdapter).
 */
public interface SearchResultsContract {
}
