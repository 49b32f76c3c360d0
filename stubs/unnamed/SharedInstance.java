package unnamed;

/** Stand-in for a Play services measurement flag group supplied by ProviderHolder2. */
public interface SharedInstance {
}
