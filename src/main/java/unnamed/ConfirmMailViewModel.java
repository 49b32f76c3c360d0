package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import mix.mixupload.presentation.login.ConfirmMailActivity;
import mix.mixupload.presentation.login.LoginActivity;
import mix.mixupload.presentation.main.MainActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

/**
 * State for the confirm-mail screen. mailSent and hasNavigated decide below whether polling
 * starts.
 */
public final class ConfirmMailViewModel extends BaseViewModel2 {
   public final AuthRepository2 sessionRepository;
   public final MutableLiveData<Boolean> loadingState;
   public final MutableLiveData<Boolean> errorState;
   public final MutableLiveData<String> emailState;
   public boolean mailSent;
   public boolean hasNavigated;

   public ConfirmMailViewModel(Application application) {
      super(application);

      AppComponent component;
      // The shared component is created and stored on first use, so later callers reuse the same
      // one.
      if ((component = ServiceLocator.component) == null) {
         component = new AppComponent();
         ServiceLocator.component = component;
      }

      this.sessionRepository = component.getAuthRepository();
      this.loadingState = new MutableLiveData<>();
      this.errorState = new MutableLiveData<>();
      this.emailState = new MutableLiveData<>();
   }

   public static final Application getApplication(ConfirmMailViewModel viewModel) {
      return viewModel.getApplication();
   }

   public final void routeAfterConfirm(ConfirmMailActivity activity) {
      CharSequence userInfo = PreferenceStore.getString(this.sessionRepository.preferences, "USER_INFO_V3_1", (String)null, 2);
      // No stored user info means no signed-in user. With a registration pending and no navigation
      // yet this polls; otherwise it goes back to login.
      if (userInfo == null || userInfo.length() == 0) {
         if (this.sessionRepository.isRegistered() && !this.hasNavigated) {
            this.startConfirmationPolling(activity);
         } else {
            activity.finish();
            activity.startActivity(LoginActivity.createIntent((Context)activity));
         }
      } else if (!this.sessionRepository.isMailConfirmed()) {
         if (this.sessionRepository.isRegistered() && !this.hasNavigated) {
            this.startConfirmationPolling(activity);
         }
      } else {
         activity.startActivity(MainActivity.createIntent(this.getApplication()));
         activity.finish();
         // Drop the cached dependencies once the user is signed in
         AppComponent component = ServiceLocator.component;
         if (component != null) {
            ConnectivityRepository loginInteractor = component.loginInteractor;
            if (loginInteractor != null) {
               // The holders' instances are cleared before the holder references are dropped. Code
               // still holding a holder then cannot reach the old instance.
               loginInteractor.callback = null;
            }
            component.loginInteractor = null;
            component.connectivityRepository = null;
            component.authRepository = null;
            ConnectivityResultLoader signUpInteractor = component.signUpInteractor;
            if (signUpInteractor != null) {
               signUpInteractor.callback = null;
            }
            component.signUpInteractor = null;
         }
         // The next view model rebuilds a fresh component through the lazy path in the
         // constructor.
         ServiceLocator.component = null;
      }
   }

   public final void checkAndNavigate(ConfirmMailActivity activity) {
      // Once mail has been sent this polls directly. Otherwise ConfirmMailCheckAgainLambda is
      // started in the view model scope.
      if (this.mailSent) {
         this.startConfirmationPolling(activity);
      } else {
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConfirmMailCheckAgainLambdaKt.checkAgain(this, activity, continuation));
      }
   }

   public final void logout() {
      this.sessionRepository.preferences.logout();
   }

   public final void clearEmail() {
      this.emailState.setValue("");
   }

   public final void resetError() {
      this.errorState.setValue(false);
   }

   public final MutableLiveData<String> getEmailState() {
      return this.emailState;
   }

   public final MutableLiveData<Boolean> getLoadingState() {
      return this.loadingState;
   }

   public final MutableLiveData<Boolean> getErrorState() {
      return this.errorState;
   }

   public final String getRegistrationEmail() {
      String email;
      if ((email = PreferenceStore.getString(this.sessionRepository.preferences, "REGISTRATION_EMAIL_KEY", (String)null, 2)) == null) {
         // A missing email is returned as "" and never as null.
         email = "";
      }

      return email;
   }

   public final Job resendConfirmation() {
      return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendLinkCoroutine(this).invoke(continuation));
   }

   public final Job startConfirmationPolling(ConfirmMailActivity activity) {
      return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ActivateMailCoroutine(this, activity).invokeSuspend(continuation));
   }

   public final Unit handleDeepLink(Uri uri) {
      // Null is returned when there is no URI, so callers can tell that no link was saved.
      Unit result = null;
      if (uri != null) {
         this.sessionRepository.saveConfirmationLink(uri.toString());
         Unit unit = Unit.INSTANCE;
         result = unit;
      }

      return result;
   }
}
