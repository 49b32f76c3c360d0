/*
 * Defines two measurement flags from a Phenotype-backed source: whether the attribution cache is
 * on (default true) and its TTL (default 604800000). Both flags are created once in the static
 * initializer, and a() and b() read their current values.
 */
package unnamed;

public final class RV implements SV {
    public static final Flag<Boolean> a;
    public static final Flag<Long> b;

    static {
        FlagSource source = new FlagSource(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        a = Flag.create(source, "measurement.sdk.attribution.cache", true);
        b = Flag.create(source, "measurement.sdk.attribution.cache.ttl", 604800000L);
    }

    public final boolean a() {
        return a.get().booleanValue();
    }

    public final long b() {
        return b.get().longValue();
    }
}
