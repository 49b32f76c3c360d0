package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the main screen's fragments: inflates the screen's layout, gets its view model and
 * passes the model's navigation requests to the hosting activity.
 */
public abstract class BaseFragment3<VM extends ViewModel> extends Fragment {
    public VM viewModel;

    public abstract Class<VM> getViewModelClass();

    public abstract int getLayoutId();

    /**
     * The key the screen is shown and tagged under.
     */
    public abstract String getScreenKey();

    /**
     * Called once the view exists; observers are bound to getViewLifecycleOwner().
     */
    public abstract void observeViewModel();

    public void clearViewCache() {
    }

    /**
     * Throws if called before onCreate has assigned the view model; never returns null.
     */
    public final VM getViewModel() {
        VM model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return model;
    }

    /**
     * The model as MainActivity's back handling sees it; null for a model that is no track model.
     */
    public final TrackViewModel3 getScreenModel() {
        return this.viewModel instanceof TrackViewModel3 ? (TrackViewModel3) this.viewModel : null;
    }

    /**
     * The hosting activity as the navigator of the main screen; null while detached.
     */
    public final ScreenNavigator getNavigator() {
        FragmentActivity activity = getActivity();
        return activity instanceof ScreenNavigator ? (ScreenNavigator) activity : null;
    }

    /**
     * Leaves the screen the way the back button does; null when there is no navigator.
     */
    public final Unit navigateBack() {
        ScreenNavigator navigator = getNavigator();
        if (navigator == null) {
            return null;
        }
        navigator.navigateBack();
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // The model's own state comes back only when the system recreated the fragment.
        TrackViewModel3 model = getScreenModel();
        if (savedInstanceState != null && model != null) {
            model.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackViewModel3 model = getScreenModel();
        if (model != null) {
            model.getNavigation().observe(getViewLifecycleOwner(), new Observer<MainNavigationParams>() {
                @Override
                public void onChanged(MainNavigationParams params) {
                    ScreenNavigator navigator = getNavigator();
                    if (navigator != null) {
                        navigator.showScreen(params);
                    }
                }
            });
        }
        observeViewModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TrackViewModel3 model = getScreenModel();
        if (model != null) {
            model.onSaveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
