/*
 * Hosts the login flow as one activity that swaps fragments in a single container. A
 * LoginViewModel emits navigation events and errors to observers built with this activity.
 * onNavigate records the screen name as the current screen and shows the matching fragment. The
 * view model saves and restores its state through the instance-state bundle. Request code 178
 * becomes a Google sign-in Task for the view model, other results go first to the auth manager and
 * then to registered callbacks, and back presses are offered to the top fragment's view model
 * first.
 */
package mix.mixupload.presentation.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import mix.mixupload.R;

import unnamed.AnalyticsLogger;
import unnamed.AppComponent;
import unnamed.AuthCallback;
import unnamed.AuthConfig;
import unnamed.AuthManager;
import unnamed.BaseActivity;
import unnamed.BaseViewModel2;
import unnamed.CallbackManagerImpl;
import unnamed.CallbackRegistry;
import unnamed.ClearCache;
import unnamed.ErrorObserver;
import unnamed.LoginViewModel;
import unnamed.NavigationEvent;
import unnamed.NavigationListener;
import unnamed.NavigationObserver;
import unnamed.RestorePasswordFragment;
import unnamed.ServiceLocator;
import unnamed.SignInFragment;
import unnamed.SignInResult;
import unnamed.SignUpFragment;
import unnamed.TaskImpl;
import unnamed.ViewModelFragment;
import unnamed.WelcomeFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentTransaction;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;

public final class LoginActivity extends BaseActivity implements NavigationListener {
    public LoginViewModel viewModel;

    public static final Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher tap while the app already has a task would otherwise stack a second login
        // screen. When this activity is not the task root and was started with MAIN and LAUNCHER,
        // it finishes and returns before any layout is set up.
        if (!isTaskRoot()) {
            String action = getIntent().getAction();
            boolean intentHasMainAction = action != null ? action.equals("android.intent.action.MAIN") : false;
            if (getIntent().hasCategory("android.intent.category.LAUNCHER") && intentHasMainAction) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_login);
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(8192);
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        this.viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        LoginViewModel loginViewModel = this.viewModel;
        loginViewModel.getNavigationEvents().observe(this, new NavigationObserver(this));

        loginViewModel = this.viewModel;
        loginViewModel.getErrors().observe(this, new ErrorObserver(this));

        loginViewModel = this.viewModel;
        // init receives the saved bundle, which is null on a fresh start, so the view model can
        // restore what saveState wrote; the observers above are registered first.
        loginViewModel.init(savedInstanceState, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Google sign-in result
        if (requestCode == 178) {
            SignInResult signInResult = AnalyticsLogger.getSignInResult(data);
            Task task;
            TaskImpl failedTask;
            // Every path yields a Task. A missing result fails with an ApiException built from
            // Status.c. A result whose status.e() holds and that carries an account succeeds with
            // that account. Any other result fails with its own status.
            if (signInResult == null) {
                ApiException exception = ApiExceptionUtil.fromStatus(Status.c);
                failedTask = new TaskImpl<>();
                task = failedTask;
                failedTask.setException(exception);
            } else {
                GoogleSignInAccount account;
                if (signInResult.status.e() && (account = signInResult.account) != null) {
                    task = Tasks.forResult(account);
                } else {
                    ApiException exception = ApiExceptionUtil.fromStatus(signInResult.status);
                    failedTask = new TaskImpl<>();
                    task = failedTask;
                    failedTask.setException(exception);
                }
            }

            LoginViewModel loginViewModel = this.viewModel;

            // Request 178 is handled entirely here; super.onActivityResult is never called for it.
            loginViewModel.handleSignInTask(task);
        } else {
            AuthCallback authCallback = new AuthCallback(this);

            AuthManager authManager = ClearCache.authManager;
            AuthConfig config = ClearCache.config;

            // The auth manager gets first claim on every other request code and receives the
            // configured client id.
            boolean handled = authManager.handleActivityResult(requestCode, resultCode, data, authCallback, config.clientId);

            if (handled && ClearCache.needsRefresh()) {
                ClearCache.instance.clearCache();
            }

            // Unclaimed results go to the callback registry. A callback registered on the instance
            // for this request code wins, the static table is the fallback, and super runs last
            // whether or not any callback matched.
            if (!handled) {
                // The component is created on first use, so this path works even if nothing has
                // built it yet.
                if (ServiceLocator.component == null) {
                    ServiceLocator.component = new AppComponent();
                }
                AppComponent component = ServiceLocator.component;
                CallbackRegistry callbackManager = component.callbackManager;
                if (callbackManager != null) {
                    CallbackManagerImpl.Callback callback = ((CallbackManagerImpl) callbackManager).callbacks.get(requestCode);

                    if (callback != null) {
                        callback.onActivityResult(resultCode, data);
                    } else {
                        CallbackManagerImpl.Callback staticCallback = CallbackManagerImpl.getCallback(Integer.valueOf(requestCode));

                        if (staticCallback != null) {
                            staticCallback.onActivityResult(resultCode, data);
                        }
                    }
                }

                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only the top fragment is asked. If it is a ViewModelFragment whose view model supplies a
        // back handler, that handler runs instead of the default. An empty list, another fragment
        // type or a null handler all fall back to the dispatcher.
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        boolean hasFragments = !fragments.isEmpty();
        Function0 backHandler = null;
        if (hasFragments) {
            Object last = CollectionsKt.last(fragments);
            ViewModelFragment fragment = (ViewModelFragment) (!(last instanceof ViewModelFragment) ? null : last);
            if (fragment != null) {
                BaseViewModel2 fragmentViewModel = fragment.getViewModel();
                if (fragmentViewModel != null) {
                    backHandler = fragmentViewModel.getBackHandler();
                }
            }
        }
        if (backHandler == null) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            backHandler.invoke();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LoginViewModel loginViewModel = this.viewModel;

        // Writes the view model's state into the bundle that onCreate later passes to init.
        loginViewModel.saveState(outState);
    }

    @Override
    public void onNavigate(NavigationEvent event) {
        LoginViewModel loginViewModel = this.viewModel;
        loginViewModel.setCurrentScreen(event.screen);
        String screen = event.screen;
        // The switch compares hash codes first and then equals, so a different name that shares a
        // hash still falls through. Any unmatched name, for example "profile", gets the
        // WelcomeFragment.
        int screenHash = screen.hashCode();
        ViewModelFragment fragment;
        switch (screenHash) {
            case -1350309703:
                if (screen.equals("registration")) {
                    fragment = new SignUpFragment();
                    break;
                }

                fragment = new WelcomeFragment();
                break;
            case 1182124013:
                if (screen.equals("restore password")) {
                    fragment = new RestorePasswordFragment();
                    break;
                }

                fragment = new WelcomeFragment();
                break;
            case 2088202856:
                if (screen.equals("sign in")) {
                    fragment = new SignInFragment();
                    break;
                }

                fragment = new WelcomeFragment();
                break;
            default:
                fragment = new WelcomeFragment();
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        // The same enter and exit animations are used for both the forward and the pop direction.
        if (event.animated) {
            int enter = event.enterAnim;
            int exit = event.exitAnim;
            transaction.setCustomAnimations(enter, exit, enter, exit);
        }

        // replace is called without addToBackStack, so the fragment back stack never pops these
        // screens and back navigation goes through onBackPressed and the view model.
        transaction.replace(R.id.container, fragment, null);
        transaction.commit();
    }
}
