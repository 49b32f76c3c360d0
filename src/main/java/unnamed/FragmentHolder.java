package unnamed;

import android.app.Fragment;
import androidx.fragment.app.Fragment;

public class FragmentHolder {

    /**
     * Platform fragment, if one is set.
     */
    public Fragment platformFragment;

    public Fragment fragment;

    /**
     * fragment must be non-null. platformFragment may stay unset.
     */
    public FragmentHolder(Fragment fragment) {
        Checks.notNull(fragment, "fragment");
        this.fragment = fragment;
    }

}
