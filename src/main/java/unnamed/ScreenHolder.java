package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class ScreenHolder {
    /**
     * Always null. Only the static members are used.
     */
    public static final ScreenHolder INSTANCE = null;
    /**
     * One MutableLiveData shared by every caller.
     */
    public static final MutableLiveData<Track> states = new MutableLiveData<>();

    /**
     * The ad screens that the track details open for a state. states only ever carries tracks,
     * so none of them comes up: there is no ad service.
     */
    public static final Object NO_SCREEN = "NO_SCREEN";
    public static final Object FAQ = "FAQ";
    public static final Object SPEED = "SPEED";
    public static final Object BANNER = "BANNER";
    public static final Object KNOWLEDGE_BASE = "KNOWLEDGE_BASE";
    public static final Object PROMO = "PROMO";
    public static final Object INTERSTITIAL = "INTERSTITIAL";

    public static final MutableLiveData<Track> getStates() {
        return states;
    }
}
