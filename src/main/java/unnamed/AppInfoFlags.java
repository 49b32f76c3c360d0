/*
 * Exposes one boolean flag, measurement.service.use_appinfo_modified, read from the measurement
 * phenotype source with a default of false. isAppInfoEnabled returns true unconditionally.
 */
package unnamed;

public final class AppInfoFlags implements AppInfoFlagApi {

    public static final Flag<Boolean> useAppInfoModifiedFlag;

    public final boolean getFlagValue() {
        return useAppInfoModifiedFlag.getValue().booleanValue();
    }

    public final boolean isAppInfoEnabled() {
        return true;
    }

    static {
        FlagSource flagSource = new FlagSource(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        useAppInfoModifiedFlag = Flag.create(flagSource, "measurement.service.use_appinfo_modified", false);
    }
}
