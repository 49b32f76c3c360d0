/*
 * Fragment for the profile bio screen, bound to MyProfileBioViewModel. Once its view exists, it
 * styles the progress bar, wires the back, retry and done buttons to BioClickListener with codes
 * 0, 1 and 2, and initializes the view model with the saved state. State changes reach
 * ProfileStateObserver for the view's lifetime, and views are looked up through a per-fragment
 * cache.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.HashMap;

public final class ProfileBioFragment extends BaseFragment3<MyProfileBioViewModel> {
    /**
     * Maps a view ID to the found view; created on first lookup and emptied when the view or the
     * fragment is destroyed, so views from an old layout are not returned.
     */
    public HashMap viewCache;

    public static final ProfileBioFragment newInstance() {
        return new ProfileBioFragment();
    }

    public static final ScreenNavigator accessNavigator(ProfileBioFragment fragment) {
        return fragment.getNavigator();
    }

    @Override
    public Class<MyProfileBioViewModel> getViewModelClass() {
        return MyProfileBioViewModel.class;
    }

    @Override
    public String getScreenKey() {
        return "MY_PROFILE_BIO_SCREEN_KEY";
    }

    @Override
    public int getLayoutId() {
        return mix.mixupload.R.layout.fragment_my_profile_bio;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ProgressBarUtils.applyStyle((ProgressBar) getCachedView(ViewIds.progressBar), null, 1);
        ((ImageView) getCachedView(ViewIds.backButton)).setOnClickListener(new BioClickListener(0, this));
        ((Button) getCachedView(ViewIds.tryAgainButton)).setOnClickListener(new BioClickListener(1, this));
        ((ImageButton) getCachedView(ViewIds.doneButton)).setOnClickListener(new BioClickListener(2, this));
        getViewModel().initialize(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void observeViewModel() {
        // Uses the view lifecycle owner, so observation stops with the view rather than with the
        // fragment.
        getViewModel().getState().observe(getViewLifecycleOwner(), new ProfileStateObserver(this));
    }

    /**
     * Returns the view with the given ID, or null while the fragment has no view. A null from
     * findViewById is cached, but because null reads as a miss, it is looked up again next time.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) viewCache.get(Integer.valueOf(i))) == null) {
            View findView = getView();
            if (findView == null) {
                return null;
            }
            view = findView.findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
