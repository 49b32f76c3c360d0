package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by RW; a() has nothing to load here, as no Phenotype service is. */
public final class TW implements QW {
    public void a() {
    }
}
