package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import mix.mixupload.presentation.login.ConfirmMailActivity;
import mix.mixupload.presentation.login.LoginActivity;
import mix.mixupload.presentation.main.MainActivity;
import kotlinx.coroutines.Job;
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
      return viewModel.c();
   }

   public final void routeAfterConfirm(ConfirmMailActivity activity) {
      CharSequence userInfo = PreferenceStore.getString$default(this.sessionRepository.accountStore.preferences, "USER_INFO_V3_1", (String)null, 2);
      // No stored user info means no signed-in user. With a registration pending and no navigation
      // yet this polls; otherwise it goes back to login.
      if (userInfo == null || userInfo.length() == 0) {
         if (this.sessionRepository.isRegistered() && !this.hasNavigated) {
            this.startConfirmationPolling(activity);
         } else {
            activity.finish();
            activity.startActivity(LoginActivity.createIntent((Context)activity));
         }
      } else if (!this.sessionRepository.accountStore.isActivated()) {
         if (this.sessionRepository.isRegistered() && !this.hasNavigated) {
            this.startConfirmationPolling(activity);
         }
      } else {
         activity.startActivity(MainActivity.createIntent(this.c()));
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
         bQ.a(ViewModelKt.getViewModelScope(this), null, null, new ConfirmMailCheckAgainLambda(this, activity, null), 3, null);
      }
   }

   public final void logout() {
      this.sessionRepository.accountStore.preferences.logout();
   }

   public final void clearEmail() {
      this.emailState.b("");
   }

   public final void resetError() {
      this.errorState.b(false);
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
      if ((email = PreferenceStore.getString$default(this.sessionRepository.accountStore.preferences, "REGISTRATION_EMAIL_KEY", (String)null, 2)) == null) {
         // A missing email is returned as "" and never as null.
         email = "";
      }

      return email;
   }

   public final Job resendConfirmation() {
      return bQ.a(ViewModelKt.getViewModelScope(this), null, null, new SendLinkCoroutine(this, null), 3, null);
   }

   public final Job startConfirmationPolling(ConfirmMailActivity activity) {
      return bQ.a(ViewModelKt.getViewModelScope(this), null, null, new ActivateMailCoroutine(this, activity, null), 3, null);
   }

   public final Unit handleDeepLink(Uri uri) {
      // Null is returned when there is no URI, so callers can tell that no link was saved.
      Unit result = null;
      if (uri != null) {
         this.sessionRepository.saveConfirmationLink(uri.toString());
         Unit unit = Unit.a;
         result = unit;
      }

      return result;
   }
}
