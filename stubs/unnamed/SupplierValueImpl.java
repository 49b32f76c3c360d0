package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by ValueSupplier. */
public final class SupplierValueImpl implements SupplierValue {
}
