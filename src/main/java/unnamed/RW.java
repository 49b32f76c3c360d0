package unnamed;

public final class RW implements gT {
    public static RW a = new RW();
    public final gT<QW> b;

    public RW() {
        TW tw = new TW();
        kT supplier = new kT<>(tw);
        b = bQ.a(supplier);
    }

    /**
     * Returns true whenever the call on TW does not throw.
     */
    public static boolean b() {
        ((TW) RW.a.b.a()).a();
        return true;
    }

    @Override
    public final Object a() {
        return (QW) b.a();
    }
}
