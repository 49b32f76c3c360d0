package unnamed;

/**
 * Hands the player the file source that MusicService opened for a downloaded track.
 */
public final class LocalDataSourceFactory implements PlayerDataSource.Factory {

    private final QK dataSource;

    public LocalDataSourceFactory(QK dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public PlayerDataSource createDataSource() {
        return dataSource;
    }
}
