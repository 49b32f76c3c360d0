/*
 * Callable that opens the owner's database and then runs a DAO query with the request text, query
 * string and locale, returning whatever the DAO returns.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a query against the owner's database.
 */
public final class DataQueryTask implements Callable {

    public final DatabaseHolder owner;

    public final QueryRequest request;

    public final String query;

    public final String locale;

    public DataQueryTask(DatabaseHolder owner,
                         QueryRequest request,
                         String query,
                         String locale) {

        this.owner = owner;
        this.request = request;
        this.query = query;
        this.locale = locale;
    }

    @Override
    public final Object call() {
        // The database is opened before the DAO is fetched and queried, so the query runs against
        // an open database.
        DatabaseHolder.getDatabase(owner).open();
        return DatabaseHolder.getDatabase(owner)
            .getDao()
            .query(request.text, query, locale);
    }
}
