package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stands in for Play services' sign-in account storage (the store that SignInManager names
 * PreferenceStore, a name the app's own preferences hold): keeps the signed-in account's e-mail
 * and whether the options asked for it in their own preferences file.
 */
public final class SignInStore {
    public static SignInStore instance;

    public final Lock lock = new ReentrantLock();
    public final SharedPreferences sharedPreferences;
    public GoogleSignInAccount account;
    public GoogleSignInOptions options;

    public SignInStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static synchronized SignInStore open(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new SignInStore(app.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE));
        }
        return instance;
    }

    /** Reads the saved account back, or null when none is saved. */
    public void load() {
        String email = read("defaultGoogleSignInAccount");
        account = email == null ? null : new GoogleSignInAccount(email);
    }

    /** Reads the saved options back, or null when none are saved. */
    public void refresh() {
        String requestEmail = read("defaultGoogleSignInOptions");
        options = requestEmail == null ? null
                : Boolean.parseBoolean(requestEmail) ? new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
                : GoogleSignInOptions.DEFAULT_SIGN_IN;
    }

    public void saveAccount(GoogleSignInAccount account, GoogleSignInOptions options) {
        lock.lock();
        try {
            sharedPreferences.edit()
                    .putString("defaultGoogleSignInAccount", account.getEmail())
                    .putString("defaultGoogleSignInOptions", String.valueOf(options.requestEmail))
                    .apply();
        } finally {
            lock.unlock();
        }
        this.account = account;
        this.options = options;
    }

    private String read(String key) {
        lock.lock();
        try {
            return sharedPreferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
