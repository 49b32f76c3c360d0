package unnamed;

/** Stand-in for a Play services measurement flag-group interface (implemented by FreerideFlags). */
public interface FreerideConfig {
    boolean isEnabled();
}
