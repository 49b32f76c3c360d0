package unnamed;

public final class RemoteDataSource extends DataSource {

    /**
     * Keeps the AuthService for requests made through this source. The config goes to DataSource.
     */
    public RemoteDataSource(AuthService service,
                            DataSourceConfig config) {
        super(config);
        this.service = service;
    }
    
    public final AuthService service;
}
