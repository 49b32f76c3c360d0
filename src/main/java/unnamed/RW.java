/*
 * Singleton over a TW instance wrapped in Memoized.memoize. a() returns the supplier's value, and
 * b() calls that value's a() and then returns true.
 */
package unnamed;

public final class RW implements gT {
    public static RW a = new RW();
    public final gT<QW> b;

    public RW() {
        TW tw = new TW();
        InstanceSupplier supplier = new InstanceSupplier<>(tw);
        b = Memoized.memoize(supplier);
    }

    public static boolean b() {
        ((TW) RW.a.b.a()).a();
        return true;
    }

    @Override
    public final Object a() {
        return (QW) b.a();
    }
}
