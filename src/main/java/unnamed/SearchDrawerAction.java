/*
 * When executed, posts a navigation request for the search drawer key to the host's navigation
 * LiveData.
 */
package unnamed;

public final class SearchDrawerAction implements Action {
    public final TrackViewModel3 host;

    public SearchDrawerAction(final TrackViewModel3 host) {
        this.host = host;
    }

    @Override
    public void execute() {
        this.host.getNavigation().postValue(new MainNavigationParams("SEARCH_DRAWER_KEY", false, false, 0, 0, null, 62));
    }
}
