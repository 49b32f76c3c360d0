/*
 * View model that stores the IS_WI_FI_ONLY_V5 preference. onSuccess writes true, onFailure writes
 * false, and isReady reads the value, defaulting to true when it was never written. Each write
 * refreshes the DownloadViewModel scoped to the given fragment.
 */
package unnamed;

import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class SubscriptionToggleViewModel extends BaseBillingViewModel {

  public SubscriptionToggleViewModel(Application application) {
    super(application);
  }

  public final void setEnabled(boolean enabled, Fragment fragment2) {
    // apply updates the in-memory preferences at once and writes to disk in the background, so the
    // refresh on the next line already sees the new value.
    ServiceLocator.getSettingsInteractor().preferences.preferences.edit().putBoolean("IS_WI_FI_ONLY_V5", enabled).apply();
    // Returns the fragment-scoped DownloadViewModel, creating it if none exists yet.
    new ViewModelProvider(fragment2).get(DownloadViewModel.class).refreshState();
  }

  @Override
  public void onFailure(Fragment fragment2) {
    setEnabled(false, fragment2);
  }

  @Override
  public boolean isReady() {
    return ServiceLocator.getSettingsInteractor().preferences.preferences.getBoolean("IS_WI_FI_ONLY_V5", true);
  }

  @Override
  public void onSuccess(Fragment fragment2) {
    setEnabled(true, fragment2);
  }
}
