/*
 * Timer task that reloads the profile through the given view model on every run.
 */
package unnamed;

import java.util.TimerTask;

public final class PollTask extends TimerTask {
    public final ProfileViewModel refresher;

    @Override
    public void run() {
        this.refresher.loadProfile();
    }

    public PollTask(ProfileViewModel refresher) {
        this.refresher = refresher;
    }
}
