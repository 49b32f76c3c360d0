/*
 * Process-wide holder of the sign-in store. The first getInstance or getOrCreate call creates it,
 * opening, loading and refreshing the store, and later calls return that same object. clearStorage
 * wipes the shared preferences while holding the store's lock, and saveAccount records an account
 * together with its requested options.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

// Referenced classes of package unnamed:
//            PreferenceStore

public final class SignInManager
{

	public SignInManager(Context context)
	{
		preferences = SignInStore.open(context);
		preferences.load();
		preferences.refresh();
	}

	public static synchronized SignInManager getInstance(Context context)
	{
		// Passing the application context means the singleton never holds on to an activity.
		return getOrCreate(context.getApplicationContext());
	}

	public static synchronized SignInManager getOrCreate(Context context)
	{
		if(instance == null)
			instance = new SignInManager(context);
		return instance;
	}

	public final synchronized void clearStorage()
	{
		SignInStore store = preferences;
		store.lock.lock();
		try
		{
			store.sharedPreferences.edit().clear().apply();
		}
		finally
		{
			store.lock.unlock();
		}
	}

	public final synchronized void saveAccount(GoogleSignInOptions requestedScopes, GoogleSignInAccount account)
	{
		preferences.saveAccount(account, requestedScopes);
	}

	public static SignInManager instance;
	public SignInStore preferences;
}
