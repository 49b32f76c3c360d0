/*
 * Subclass that only passes the Application up to the BasicSendFriendViewModel constructor and
 * adds no behavior.
 */
package unnamed;

import android.app.Application;

public final class ApplicationViewModelFactory extends BasicSendFriendViewModel {
    public ApplicationViewModelFactory(Application application) {
        super(application);
    }
}
