package unnamed;

/**
 * A filter row of the search screen: the filter's id, its title and what is chosen in it.
 */
public final class SearchItem {
    public final String query;
    public final String title;
    public final String body;

    public SearchItem(String query, String title, String body) {
        this.query = query;
        this.title = title;
        this.body = body;
    }
}
