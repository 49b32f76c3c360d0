/*
 * Treats an int as supported exactly when Coordinates.Kind.forNumber maps it to a non-null value,
 * and shares one stateless instance.
 */
package unnamed;

public final class SupportChecker implements SupportedCheck {
    public static final SupportedCheck INSTANCE = new SupportChecker();

    @Override
    public final boolean isSupported(int i) {
        return Coordinates.Kind.forNumber(i) != null;
    }
}
