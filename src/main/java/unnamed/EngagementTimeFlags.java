/*
 * Feature-flag provider that is always enabled and reads its engagement-time setting from a flag
 * whose default is true.
 */
package unnamed;

public final class EngagementTimeFlags implements FeatureFlagProvider {

  public static final Flag<Boolean> ENGAGEMENT_TIME_MAIN_THREAD =
      Flag.create(
          new FlagSource(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement")),
          "measurement.engagement_time_main_thread",
          true);

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final boolean getEngagementTimeMainThread() {
    // Unboxes the Boolean returned by the flag's get.
    return ENGAGEMENT_TIME_MAIN_THREAD.get().booleanValue();
  }
}
