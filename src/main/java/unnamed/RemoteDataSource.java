package unnamed;

public final class RemoteDataSource {

    /**
     * Keeps the AuthService for requests made through this source, and the api of user pages.
     */
    public RemoteDataSource(AuthService service,
                            DataSource api) {
        this.api = api;
        this.service = service;
    }
    
    public final AuthService service;

    public final DataSource api;
}
