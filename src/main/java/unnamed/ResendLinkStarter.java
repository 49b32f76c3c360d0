/*
 * Restarts the resend countdown. Any timer already stored on the ConfirmMailActivity is cancelled,
 * and then a new ResendLinkTimer is stored in its place and started.
 */
package unnamed;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Ref;

import mix.mixupload.presentation.login.ConfirmMailActivity;

/** Starts the countdown until the confirmation link may be sent again, one tick a second. */
public final class ResendLinkStarter {
    public static final int SECONDS = 60;

    public final ConfirmMailActivity activity;

    public ResendLinkStarter(ConfirmMailActivity activity) {
        this.activity = activity;
    }

    public void start() {
        // Cancelling first keeps two timers from ticking on the same activity.
        CountDownTimer running = ConfirmMailActivity.getCountDownTimer(activity);
        if (running != null) {
            running.cancel();
        }
        Ref.IntRef secondsLeft = new Ref.IntRef();
        // The counter sits in an IntRef so that ResendLinkTimer can change it. It starts at 61,
        // one above SECONDS.
        secondsLeft.element = SECONDS + 1;
        // The timer runs 60 × 1000 = 60000 ms with 1000 ms ticks. The L keeps the product a long.
        ResendLinkTimer timer = new ResendLinkTimer(this, secondsLeft, SECONDS * 1000L, 1000L);
        ConfirmMailActivity.setCountDownTimer(activity, timer);
        timer.start();
    }
}
