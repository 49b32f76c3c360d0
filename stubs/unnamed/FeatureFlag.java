package unnamed;

/** Stand-in for a Play services measurement flag-group interface (implemented by FileTruncateFixFlag). */
public interface FeatureFlag {
    boolean isEnabled();
}
