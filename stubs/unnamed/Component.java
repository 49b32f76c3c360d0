package unnamed;

/** Stand-in for a Play services measurement flag group supplied by ProviderHolder. */
public interface Component {
}
