package unnamed;

/**
 * Navigation requests that screens send to the activity hosting them.
 */
public interface ScreenNavigator {
    void openDrawer();

    void navigateBack();

    void showScreen(MainNavigationParams navigationParams);
}
