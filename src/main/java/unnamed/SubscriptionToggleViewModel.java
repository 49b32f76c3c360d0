package unnamed;

import android.app.Application;

public final class SubscriptionToggleViewModel extends BaseBillingViewModel {

  public SubscriptionToggleViewModel(Application application) {
    super(application);
  }

  public final void setEnabled(boolean enabled, Fragment2 fragment2) {
    ServiceLocator.getLibraryStore().store.preferences.edit().putBoolean("", enabled).apply();
    ViewModelProviders.of(fragment2).get(DownloadViewModel.class).refreshState();
  }

  @Override
  public void onFailure(Fragment2 fragment2) {
    setEnabled(false, fragment2);
  }

  @Override
  public boolean isReady() {
    return ServiceLocator.getLibraryStore().store.preferences.getBoolean("", true);
  }

  @Override
  public void onSuccess(Fragment2 fragment2) {
    setEnabled(true, fragment2);
  }
}
