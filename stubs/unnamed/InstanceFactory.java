package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by ProviderHolder2. */
public final class InstanceFactory implements SharedInstance {
}
