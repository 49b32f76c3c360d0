package unnamed;

/** Stand-in for a Play services measurement flag-group interface (implemented by EngagementTimeFlags). */
public interface FeatureFlagProvider {
    boolean isEnabled();
    boolean getEngagementTimeMainThread();
}
