package unnamed;

/** Stand-in for a Play services measurement flag-group interface (implemented by FirebaseRolloutFlag). */
public interface FeatureRolloutFlags {
    boolean isAvailable();
    boolean isEnabled();
}
