/*
 * Exposes download settings to the UI through uiState, which is re-read from the settings
 * repository after each change. Premium actions are gated behind session features, and the user is
 * sent to the pay drawer when a feature is missing. Dialogs are shown through the FragmentManager
 * passed in by the caller.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

public final class DownloadViewModel extends TrackViewModel3 {
  public final MutableLiveData<DownloadConfig> uiState = new MutableLiveData<>();
  public final DownloadSettings repository = ServiceLocator.getSettingsInteractor();

  public DownloadViewModel(final Application application) {
    super(application);
  }

  public final void showNetworkChooser(FragmentManager manager) {
    // Without download access the network dialog is replaced by the paywall.
    if (SessionManager.INSTANCE.isDownloadEnabled()) {
      // Show the dialog: not dismissed, shown by us, added without a container.
      ChooseDownloadNetworkDialogFragment.newInstance().show(manager, "ChooseDownloadNetworkDialogFragment");
    } else {
      showPayDrawer();
    }
  }

  public final void showHighQualityChooser(FragmentManager manager) {
    // Opening the quality dialog requires the session's high_quality feature; otherwise the
    // paywall opens.
    if (SessionManager.INSTANCE.hasFeature("high_quality")) {
      ChooseQualityDialogFragment.newInstance().show(manager, "ChooseDownloadNetworkDialogFragment");
    } else {
      showPayDrawer();
    }
  }

  public final void restoreState(Bundle owner) {
    // When no saved state is passed, the current screen key is recorded before the state is
    // loaded.
    if (owner == null) {
      PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "MY_PROFILE_MUSIC_SCREEN_KEY");
    }

    this.refreshState();
  }

  public final void refreshState() {
    // Publishes a fresh config snapshot, and observers of uiState receive it.
    this.uiState.setValue(repository.getDownloadConfig());
  }

  public final MutableLiveData<DownloadConfig> getUiState() {
    return this.uiState;
  }

  public final void showPayDrawer() {
    // The screen is registered before the navigation event is emitted.
    AppConfig.addScreen("PAY_DRAWER_KEY");
    getNavigation().setValue(new MainNavigationParams("PAY_DRAWER_KEY", false, false, 0, 0, null, 60));
  }

  public final void setMaxDownloadCount(int count) {
    if (SessionManager.INSTANCE.hasFeature("offline")) {
      PreferenceStore prefManager = this.repository.preferences;
      // Counts below 20 are raised to 20: a request of 5 stores 20, while 50 is stored as is.
      if (count < 20) {
        count = 20;
      }

      // apply updates the in-memory preferences at once and writes them to disk in the background.
      prefManager.preferences.edit().putInt("DOWNLOAD_TRACKS_MAX_COUNT", count).apply();
    } else {
      showPayDrawer();
    }

    // Runs on both branches, so the UI re-reads the config even when the paywall was shown.
    this.refreshState();
  }

}
