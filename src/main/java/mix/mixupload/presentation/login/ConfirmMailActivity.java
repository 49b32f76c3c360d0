/*
 * Drives the e-mail confirmation screen. It binds a ConfirmMailViewModel and hands its loading,
 * email and error LiveData to observer objects. The confirm, resend-link and back buttons share
 * one ConfirmClickListener, told apart by the index 0, 1 or 2. Deep-link data from the launching
 * intent and from any later intent goes to handleDeepLink, and every resume asks the view model to
 * route onward. The static accessors expose the view model and the countdown-timer field to code
 * outside the instance.
 */
package mix.mixupload.presentation.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;

import mix.mixupload.R;

import unnamed.BaseActivity;
import unnamed.ConfirmClickListener;
import unnamed.ConfirmMailViewModel;
import unnamed.EmailStateObserver;
import unnamed.ErrorStateObserver;
import unnamed.LoadingStateObserver;
import unnamed.ProgressBarUtils;
import unnamed.ViewIds;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

public final class ConfirmMailActivity extends BaseActivity {
    public ConfirmMailViewModel viewModel;
    /**
     * Created lazily by findCachedView; maps a view id to the view found for it.
     */
    public HashMap viewCache;

    public CountDownTimer countDownTimer;

    public static final CountDownTimer getCountDownTimer(ConfirmMailActivity activity) {
        return activity.countDownTimer;
    }

    public static final ConfirmMailViewModel getViewModel(ConfirmMailActivity activity) {
        return activity.viewModel;
    }

    public static final Intent createIntent(Context context) {
        return new Intent(context, ConfirmMailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_mail);
        if (Build.VERSION.SDK_INT >= 23) {
            // The decor-view flag and the white status bar are applied only on API 23 and above;
            // older devices keep the theme's status bar.
            this.getWindow().getDecorView().setSystemUiVisibility(8192);
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        this.viewModel = new ViewModelProvider(this).get(ConfirmMailViewModel.class);

        viewModel.getLoadingState().observe(this, new LoadingStateObserver(this));
        viewModel.getEmailState().observe(this, new EmailStateObserver(this));
        viewModel.getErrorState().observe(this, new ErrorStateObserver(this));
        ((Button) this.findCachedView(ViewIds.confirmButton))
                .setOnClickListener(new ConfirmClickListener(0, this));
        ((Button) this.findCachedView(ViewIds.sendLinkButton))
                .setOnClickListener(new ConfirmClickListener(1, this));
        ((ImageButton) this.findCachedView(ViewIds.backButton))
                .setOnClickListener(new ConfirmClickListener(2, this));
        TextView checkMailText = (TextView) this.findCachedView(ViewIds.checkMailTextView);
        Object[] formatArgs = new Object[1];
        // The registration e-mail fills the single placeholder of the success message.
        formatArgs[0] = this.viewModel.getRegistrationEmail();
        checkMailText.setText(this.getString(R.string.registration_success_message, formatArgs));
        ProgressBarUtils.applyStyle((ProgressBar) this.findCachedView(ViewIds.progressBar), null, 1);
        ConfirmMailViewModel confirmViewModel = this.viewModel;
        // When the activity was started without data, handleDeepLink is called with null.
        confirmViewModel.handleDeepLink(this.getIntent() != null ? this.getIntent().getData() : null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ConfirmMailViewModel confirmViewModel = this.viewModel;
        confirmViewModel.handleDeepLink(intent != null ? intent.getData() : null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ConfirmMailViewModel confirmViewModel = this.viewModel;

        // Runs on every resume, including the return from another app, so routing is rechecked
        // each time the screen comes back.
        confirmViewModel.routeAfterConfirm(this);
    }

    public static final void setCountDownTimer(ConfirmMailActivity activity, CountDownTimer countDownTimer) {
        activity.countDownTimer = countDownTimer;
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored too but fails this check, so a missing id is looked up again on
        // every call instead of staying cached.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
