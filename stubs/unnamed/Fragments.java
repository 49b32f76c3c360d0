package unnamed;

import android.app.Fragment;
import android.os.Bundle;

/**
 * Stand-in for Play services' lifecycle fragment of a plain Activity: records how far its host's
 * lifecycle has gone (1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed) and the state it
 * was created with.
 */
public final class Fragments extends Fragment implements LifecycleHolder {
    private int state;
    private Bundle savedState;

    public static int getState(Fragments fragment) {
        return fragment.state;
    }

    public static Bundle getSavedState(Fragments fragment) {
        return fragment.savedState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        savedState = savedInstanceState;
    }

    @Override
    public void onStart() {
        super.onStart();
        state = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        state = 3;
    }

    @Override
    public void onStop() {
        super.onStop();
        state = 4;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        state = 5;
    }
}
