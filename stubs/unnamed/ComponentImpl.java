package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by ProviderHolder; initialize() has nothing to load here, as no Phenotype service is. */
public final class ComponentImpl implements Component {
    public void initialize() {
    }
}
