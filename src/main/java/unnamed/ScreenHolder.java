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

    public static final MutableLiveData<Track> getStates() {
        return states;
    }
}
