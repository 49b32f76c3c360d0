package unnamed;

import android.app.Fragment;

public class FragmentHolder {

    /**
     * Platform fragment, if one is set.
     */
    public Fragment platformFragment;

    public Fragment2 fragment;

    /**
     * fragment must be non-null. platformFragment may stay unset.
     */
    public FragmentHolder(Fragment2 fragment) {
        Checks.notNull(fragment, "fragment");
        this.fragment = fragment;
    }

}
