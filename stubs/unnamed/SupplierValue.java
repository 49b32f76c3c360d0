package unnamed;

/** Stand-in for a Play services measurement flag group supplied by ValueSupplier. */
public interface SupplierValue {
}
