package unnamed;

/** Stand-in for Play services' AbstractSafeParcelable: the base of the Parcelables written with SafeParcelWriter. */
public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
