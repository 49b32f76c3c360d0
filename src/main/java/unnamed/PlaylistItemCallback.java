package unnamed;

/**
 * The adapter behind a playlist row (PlaylistAdapter): the row's holder hands its taps on to the
 * adapter's listener.
 */
public interface PlaylistItemCallback {
}
