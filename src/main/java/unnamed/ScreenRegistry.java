package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Tells the open subscription screen that the server has verified a purchase and the plan was
 * read again.
 */
public final class ScreenRegistry extends MutableLiveData<Boolean> {
    private static final ScreenRegistry INSTANCE = new ScreenRegistry();

    public static ScreenRegistry getInstance() {
        return INSTANCE;
    }
}
