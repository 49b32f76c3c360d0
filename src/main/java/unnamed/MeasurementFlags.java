/*
 * Exposes one boolean flag, created once at class load with a default of true, and reads its
 * current value on every call.
 */
package unnamed;

public final class MeasurementFlags implements unnamed.FlagsProvider {
    public static final Flag<Boolean> collectionFlag;

    public final boolean isCollectionEnabled() {
        return collectionFlag.get().booleanValue();
    }

    static {
        collectionFlag = Flag.create(new unnamed.FlagSource(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement")), "measurement.collection.event_safelist", true);
    }
}
