package unnamed;

public final class SearchDrawerAction implements Action {
    public final SearchHost host;

    public SearchDrawerAction(final SearchHost host) {
        this.host = host;
    }

    /**
     * Opens the search drawer destination through the host's navigation.
     */
    @Override
    public void run() {
        this.host.getNavigation().navigate(new MainNavigationParams("SEARCH_DRAWER_KEY", false, false, 0, 0, null, 62));
    }
}
