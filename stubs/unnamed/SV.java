package unnamed;

/** Stand-in for a Play services measurement flag-group interface (implemented by RV). */
public interface SV {
}
