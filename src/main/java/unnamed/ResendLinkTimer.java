package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import mix.mixupload.R;
import mix.mixupload.presentation.login.ConfirmMailActivity;

public final class ResendLinkTimer extends CountDownTimer {

    public final ResendLinkStarter owner;
    public final InstancePlaceHolder secondsLeft;

    public ResendLinkTimer(ResendLinkStarter owner, InstancePlaceHolder secondsLeft, long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.secondsLeft = secondsLeft;
    }

    @Override
    public void onFinish() {
        // The end of the countdown is handed to the activity's view model.
        ConfirmMailActivity.getViewModel(owner.activity).onResendTimerFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        InstancePlaceHolder secondsLeft = this.secondsLeft;
        // The shared counter drops by one per tick regardless of millisUntilFinished, so the
        // displayed seconds follow the tick count.
        secondsLeft.value--;
        String text = owner.activity.getString(R.string.resend_link, Integer.valueOf(secondsLeft.value));
        ((TextView) owner.activity._$_findCachedViewById(ViewIds.sendLinkTextView)).setText(text);
    }
}
