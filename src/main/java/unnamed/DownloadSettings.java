/*
 * Builds a DownloadConfig from stored preferences: a maximum track count (default 20), a
 * Wi-Fi-only flag (default true) and the quality choice.
 */
package unnamed;

public final class DownloadSettings {
   public final PreferenceStore preferences;

   public DownloadSettings(PreferenceStore preferences) {
      this.preferences = preferences;
   }

   public final DownloadConfig getDownloadConfig() {
      return new DownloadConfig(
         this.preferences.preferences.getInt("DOWNLOAD_TRACKS_MAX_COUNT", 20),
         this.preferences.preferences.getBoolean("IS_WI_FI_ONLY_V5", true),
         this.isHighQualityChosen()
      );
   }

   public final boolean isHighQualityChosen() {
      PreferenceStore preferences = this.preferences;
      // Low quality is the default for users without a premium plan
      boolean lowQualityByDefault = !SessionManager.INSTANCE.hasPremiumPlan();
      return !preferences.preferences.getBoolean("USER_CHOOSE_TRACK_LOW_QUALITY", lowQualityByDefault);
   }
}
