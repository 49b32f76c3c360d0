package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The play state of the track lists, shared by every screen that shows one: a screen refreshes
 * its list when it changes. The screens read it as states, state, getStates() and stateLive().
 */
public final class PlaylistStateHolder {

    public static final MutableLiveData<Track> states = new MutableLiveData<>();
    public static final MutableLiveData<Track> state = states;

    private PlaylistStateHolder() {
    }

    public static MutableLiveData<Track> getStates() {
        return states;
    }

    public static MutableLiveData<Track> stateLive() {
        return states;
    }
}
