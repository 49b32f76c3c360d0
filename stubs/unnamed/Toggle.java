package unnamed;

/**
 * Stands in for the Facebook SDK's FeatureManager.Callback: told whether a feature (crash or error
 * reporting) is switched on.
 */
public interface Toggle {
    void setEnabled(boolean enabled);
}
