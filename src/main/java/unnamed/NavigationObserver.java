package unnamed;

import androidx.lifecycle.Observer;

import mix.mixupload.presentation.login.LoginActivity;
import mix.mixupload.presentation.main.MainActivity;

/**
 * For the login screen: hands each navigation event to the activity. For the main screen: shows
 * the notification badge on the drawer's messages row.
 */
public final class NavigationObserver implements Observer<Object> {
    public final Object activity;

    public NavigationObserver(LoginActivity activity) {
        this.activity = activity;
    }

    public NavigationObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (this.activity instanceof LoginActivity) {
            ((LoginActivity) this.activity).onNavigate((NavigationEvent) value);
        } else if (value instanceof Integer) {
            MainActivity.access$getMenuAdapter$p((MainActivity) this.activity).setCounter((Integer) value);
        }
    }
}
