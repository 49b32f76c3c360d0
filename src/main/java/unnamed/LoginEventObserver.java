/*
 * Turns each login state it observes into changes on the sign-in fragment's screen. A done state
 * asks the fragment's view model whether the device is online. If online, it opens the main
 * screen, finishes the activity and clears the shared service-locator component. If offline, it
 * opens the mail-confirmation screen. An error shows a dialog with the message, input errors go
 * onto the login and password fields, and loading and idle switch between the progress bar and the
 * content layout. Register it only where LoginState2 values are emitted, because each value is
 * cast to that type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputLayout;

import mix.mixupload.presentation.login.ConfirmMailActivity;
import mix.mixupload.presentation.main.MainActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class LoginEventObserver<T> implements Observer {

    /**
     * Despite its name, this holds the SignInFragment whose views, context and view model every
     * branch reads.
     */
    public final SignInFragment loginViewModel;

    @Override
    public void onChanged(Object o) {
        // A value of any other type throws ClassCastException here; a null value matches no branch
        // and changes nothing.
        LoginState2 loginState = (LoginState2) o;

        if (loginState instanceof LoginState2.Done) {
            if (((SignInViewModel) loginViewModel.getViewModel()).getConnectivityRepository().isOnline()) {
                Fragment fragment = loginViewModel;
                fragment.startActivity(MainActivity.createIntent(fragment.requireContext()));

                // getActivity() is null once the fragment is detached, and then there is nothing
                // to finish.
                Activity activity = loginViewModel.getActivity();
                if (activity != null) {
                    activity.finish();
                }

                // The login scope is no longer needed once the user is signed in.
                AppComponent scope = ServiceLocator.component;
                // Each interactor's callback is cleared before its reference is dropped, so a held
                // interactor no longer points back into this scope.
                if (scope != null) {
                    ConnectivityRepository loginInteractor = scope.loginInteractor;
                    if (loginInteractor != null) {
                        loginInteractor.callback = null;
                    }
                    scope.loginInteractor = null;
                    scope.connectivityRepository = null;
                    scope.authRepository = null;
                    ConnectivityResultLoader signUpInteractor = scope.signUpInteractor;
                    if (signUpInteractor != null) {
                        signUpInteractor.callback = null;
                    }
                    scope.signUpInteractor = null;
                }
                // The component is set to null even when it was already null, so after a
                // successful login any later read of it sees null.
                ServiceLocator.component = null;

            } else {
                // The offline case neither clears the component nor starts the main screen, and it
                // does nothing if the fragment is detached.
                Activity activity = loginViewModel.getActivity();
                if (activity != null) {
                    activity.startActivity(ConfirmMailActivity.createIntent(activity));
                    activity.finish();
                }
            }

        } else if (loginState instanceof LoginState2.Error) {
            // With no context, because the fragment is not attached, the error is dropped and no
            // dialog is shown.
            Context context = loginViewModel.getContext();
            if (context != null) {
                final DismissOnClickListener2
                        dismissOnClickListener = new DismissOnClickListener2(this, loginState);
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String message = ((LoginState2.Error) loginState).message;
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, dismissOnClickListener);
                // Not cancelable, so back or an outside touch cannot dismiss the dialog; only the
                // OK button closes it.
                builder.setCancelable(false);

                final AlertDialog dialog = builder.create();
                // The listener runs only after show(), when the dialog is on screen.
                dialog.setOnShowListener(new ButtonColorListener(dialog, this, loginState));
                dialog.show();
            }

        } else if (loginState instanceof LoginState2.ErrorInput) {

            TextInputLayout loginInputLayout = (TextInputLayout) loginViewModel.findViewCached(ViewIds.loginInputLayout);
            LoginState2.ErrorInput errorInput = (LoginState2.ErrorInput) loginState;
            // A null message clears the error on that field, so one field can be flagged while the
            // other stays clean.
            loginInputLayout.setError(errorInput.loginErrorMessage);

            TextInputLayout passwordInputLayout = (TextInputLayout) loginViewModel.findViewCached(ViewIds.passwordInputLayout);
            passwordInputLayout.setError(errorInput.passwordErrorMessage);

        } else if (loginState instanceof LoginState2.Loading) {

            // Loading and Idle are mirror images, each showing one of the progress bar and content
            // layout and hiding the other.
            ProgressBar progressBar = (ProgressBar) loginViewModel.findViewCached(ViewIds.progressBar);
            progressBar.setVisibility(View.VISIBLE);

            LinearLayout contentLayout = (LinearLayout) loginViewModel.findViewCached(ViewIds.contentLayout);
            contentLayout.setVisibility(View.GONE);

        } else if (loginState instanceof LoginState2.Idle) {

            ProgressBar progressBar = (ProgressBar) loginViewModel.findViewCached(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);

            LinearLayout contentLayout = (LinearLayout) loginViewModel.findViewCached(ViewIds.contentLayout);
            contentLayout.setVisibility(View.VISIBLE);

            TextInputLayout loginInputLayout = (TextInputLayout) loginViewModel.findViewCached(ViewIds.loginInputLayout);
            // Idle clears error messages on both fields; an end icon resource id of 0 removes
            // the icon.
            loginInputLayout.setError((String) null);

            TextInputLayout loginInputLayout2 = (TextInputLayout) loginViewModel.findViewCached(ViewIds.loginInputLayout);
            loginInputLayout2.setEndIconDrawable(0);

            TextInputLayout passwordInputLayout2 = (TextInputLayout) loginViewModel.findViewCached(ViewIds.passwordInputLayout);
            passwordInputLayout2.setError((String) null);

            TextInputLayout passwordInputLayout3 = (TextInputLayout) loginViewModel.findViewCached(ViewIds.passwordInputLayout);
            passwordInputLayout3.setEndIconDrawable(0);
        }

    }

    public LoginEventObserver(SignInFragment loginViewModel) {
        this.loginViewModel = loginViewModel;
    }
}
