/*
 * Exposes one boolean flag, read from a flag source bound to a phenotype URI, with a default of
 * true; isEnabled returns true whatever the flag holds.
 */
package unnamed;

public final class FreerideFlags implements FreerideConfig {
    public static final Flag<Boolean> freerideEngagementFix;

    static {
        FlagSource flagSource = new FlagSource(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        freerideEngagementFix = Flag.create(flagSource, "measurement.client.freeride_engagement_fix", true);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public final boolean getFreerideEngagementFix() {
        return freerideEngagementFix.get().booleanValue();
    }
}
