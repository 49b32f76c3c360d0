/*
 * Maps seek bar positions moved by the user to plan lengths of 1, 3, 6 or 12. It looks up the plan
 * with that id in the PlanList and binds it to the subscription fragment.
 */
package unnamed;

import android.widget.SeekBar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the subscription plan that matches the seek bar position
 * when the user moves it.
 */
public final class PlaybackSeekListener extends SeekListenerBase {

    public final SubscriptionFragment presenter;
    public final PlanList playlistModel;

    public PlaybackSeekListener(SubscriptionFragment subscriptionFragment, PlanList playlistModel) {
        super();
        this.presenter = subscriptionFragment;
        this.playlistModel = playlistModel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is ignored, so only user drags change the plan.
        if (fromUser) {
            // Bands are 0–20 to 1, 21–50 to 3, 51–80 to 6, and anything else, including negatives,
            // to 12. For example, progress 35 selects the plan with id 3.
            if (progress >= 0 && progress <= 20) {
                SubscriptionFragment.bindProPlan(presenter, findPlan(1));
            } else if (progress >= 21 && progress <= 50) {
                SubscriptionFragment.bindProPlan(presenter, findPlan(3));
            } else if (progress >= 51 && progress <= 80) {
                SubscriptionFragment.bindProPlan(presenter, findPlan(6));
            } else {
                SubscriptionFragment.bindProPlan(presenter, findPlan(12));
            }
        }
    }

    // Throws a NullPointerException when no plan has the given length.
    private PlanOption findPlan(int months) {
        // Linear scan in which the first plan whose id equals months wins.
        for (PlanOption plan : playlistModel.getPlans()) {
            if (plan.getId() == months) {
                return plan;
            }
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
