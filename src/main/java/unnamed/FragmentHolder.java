/*
 * Holds a support-library fragment, which must not be null, next to a platform fragment field that
 * starts unset.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentHolder {

    /**
     * Platform fragment, if one is set.
     */
    public android.app.Fragment platformFragment;

    public Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

}
