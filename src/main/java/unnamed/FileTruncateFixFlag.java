/*
 * Exposes one boolean feature flag read from the measurement Phenotype source, which defaults to
 * false.
 */
package unnamed;

/**
 * Reads the measurement.upload.file_truncate_fix flag.
 */
public final class FileTruncateFixFlag implements FeatureFlag {

    public static final Flag<Boolean> fileTruncateFix;

    static {
        // Built once at class load, while isEnabled reads its current value on each call.
        fileTruncateFix = Flag.create(new FlagSource(PhenotypeUris.getPhenotypeUri
                ("com.google.android.gms.measurement")), "measurement.upload" +
                ".file_truncate_fix", false);
    }

    @Override
    public final boolean isEnabled() {
        return fileTruncateFix.get();
    }
}
