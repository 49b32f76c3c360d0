/*
 * Countdown for the confirm-mail screen. Each tick lowers a counter and shows it in the
 * resend-link text, and when the countdown finishes it clears the view model's error.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;
import mix.mixupload.R;
import mix.mixupload.presentation.login.ConfirmMailActivity;

public final class ResendLinkTimer extends CountDownTimer {

    public final ResendLinkStarter owner;
    /**
     * Held by reference, so the caller's counter sees every decrement.
     */
    public final Ref.IntRef secondsLeft;

    public ResendLinkTimer(ResendLinkStarter owner, Ref.IntRef secondsLeft, long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.secondsLeft = secondsLeft;
    }

    @Override
    public void onFinish() {
        ConfirmMailActivity.getViewModel(owner.activity).resetError();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Ref.IntRef secondsLeft = this.secondsLeft;
        // The counter drops by one per tick whatever millisUntilFinished says, so its starting
        // value decides the numbers shown.
        secondsLeft.element--;
        String text = owner.activity.getString(R.string.resend_link, Integer.valueOf(secondsLeft.element));
        ((TextView) owner.activity.findCachedView(ViewIds.sendLinkTextView)).setText(text);
    }
}
