/*
 * Treats a version code as available exactly when the shared value table finds an entry for it.
 */
package unnamed;

public final class AvailabilityChecker implements SupportedCheck {
    public static final SupportedCheck instance = new AvailabilityChecker();

    @Override
    public final boolean isAvailable(int versionCode) {
        return ValueTable.values.find(versionCode) != null;
    }
}
