package unnamed;

/** Stand-in for Play services' Phenotype configuration listener, told when a store changes. */
public interface ConfigListener {
    void onConfigChanged();
}
