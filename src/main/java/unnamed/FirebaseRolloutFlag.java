/*
 * Feature-rollout check that always reports itself available, while isEnabled reads a boolean flag
 * from the measurement phenotype source.
 */
package unnamed;

public final class FirebaseRolloutFlag implements FeatureRolloutFlags {
  public static final Flag<Boolean> rolloutFlag;

  @Override
  public final boolean isAvailable() {
    return true;
  }

  static {
    // The flag is defined once, in the static initializer, so every instance reads the same shared
    // definition.
    rolloutFlag = Flag
        .define(new FlagSource(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement")),
            "measurement.client.firebase_feature_rollout.v1.enable", true);
  }

  @Override
  public final boolean isEnabled() {
    return rolloutFlag.get().booleanValue();
  }
}
