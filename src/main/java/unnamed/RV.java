package unnamed;

public final class RV implements SV {
    public static final VS<Boolean> a;
    public static final VS<Long> b;

    static {
        aT source = new aT(SS.a("com.google.android.gms.measurement"));
        a = VS.a(source, "measurement.sdk.attribution.cache", true);
        // Default TTL is 604800000 ms, which is seven days. The cache flag defaults to true.
        b = VS.a(source, "measurement.sdk.attribution.cache.ttl", 604800000L);
    }

    public final boolean a() {
        return a.b().booleanValue();
    }

    public final long b() {
        return b.b().longValue();
    }
}
