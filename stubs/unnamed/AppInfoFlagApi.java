package unnamed;

/** Stand-in for a Play services measurement flag-group interface (implemented by AppInfoFlags). */
public interface AppInfoFlagApi {
}
