package unnamed;

public final class ScreenHolder {
    /**
     * Always null. Only the static members are used.
     */
    public static final ScreenHolder INSTANCE = null;
    /**
     * One Uk shared by every caller.
     */
    public static final Uk<Track> states = new Uk<>();

    public static final Uk<Track> getStates() {
        return states;
    }
}
