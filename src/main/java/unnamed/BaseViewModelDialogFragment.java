/*
 * Gives dialog fragments a shared lifecycle around a view model of type T. onCreate gets the model
 * from a ViewModelProvider scoped to either the activity or this fragment, and on recreation hands
 * the saved bundle to the model; onSaveInstanceState later asks the model to write its state.
 * onCreateDialog builds a title-less Dialog, onCreateView inflates the subclass layout,
 * onViewCreated initializes SessionManager and then calls setupViews, and onStart sizes the
 * window. getViewModel and the save path require onCreate to have run first.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.HashMap;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

/**Базовый диалоговый фрагмент с моделью представления: создаёт диалог без заголовка, получает модель представления и сохраняет/восстанавливает её состояние*/
public abstract class BaseViewModelDialogFragment<T extends TrackViewModel3> extends DialogFragment {
    /**
     * This class only ever clears the map, in clearViewCache when the view is destroyed; a null
     * map is skipped.
     */
    public HashMap viewCache;
    public abstract int getLayoutId();
    public abstract String getTitle();
    public abstract void setupViews();
    public abstract Class<T> getViewModelClass();
    /**
     * Default false scopes the model to this fragment. True makes every fragment of the same
     * activity that asks for this class share one instance.
     */
    public boolean usesActivityViewModel() { return false; }
    /**
     * Read in onStart: true gives the window match-parent height, false wrap-content; width is
     * match-parent either way.
     */
    public boolean isFullScreen() { return false; }
    public boolean isRetainInstance() { return true; }
    /**
     * The tag the dialog is shown under.
     */
    public String getFragmentTag() { return getClass().getSimpleName(); }
    /**
     * Assigned in onCreate and null until then.
     */
    public T viewModel;
    /**
     * Never returns null: an unset viewModel, before onCreate(), ends in a throw instead
     * of a return.
     */
    public final T getViewModel() {
        T visualizerViewModel = this.viewModel;
        if (visualizerViewModel != null) { return visualizerViewModel; }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }
    @Override
    public void onCreate(Bundle bundle) {
        // The model is there before the view is: onViewCreated and setupViews use it.
        super.onCreate(bundle);
        setRetainInstance(isRetainInstance());
        T localViewModel;
        // usesActivityViewModel() decides whether the activity or this fragment owns the model.
        if (usesActivityViewModel()) {
            // The provider returns the instance already stored for this owner and class, so a
            // configuration change reuses the same model.
            localViewModel = (T) new ViewModelProvider(requireActivity()).get(
                    getViewModelClass());
            viewModel = localViewModel;
        } else {
            localViewModel = (T) new ViewModelProvider(this).get(getViewModelClass());
            this.viewModel = localViewModel;
        }
        // Only a recreation, which has a non-null bundle, reaches the model's onCreate; a first
        // creation never calls it.
        if (bundle != null) {
            T t = this.viewModel;
            if (t != null) {
                t.onCreate(bundle);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        T t = viewModel;
        // Unlike onCreate, this hands the bundle to the model on every save.
        if (t != null) { t.onSaveState(bundle); return; }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // getTheme() lets a subclass's dialog theme apply.
        Dialog dialog = new Dialog(requireContext(), getTheme());
        Window window = dialog.getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE. requestFeature must run before the dialog gets
            // content, which is why it is called right at creation.
            window.requestFeature(1);
        }
        return dialog;
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // SessionManager is initialized with the context before setupViews, so subclass setup runs
        // after it.
        SessionManager.instance.init(getContext());
        setupViews();
    }
    @Override
    public void onStart() {super.onStart();Dialog dialog = getDialog();if (dialog != null) {Window window = dialog.getWindow();if (window != null) {window.setLayout(-1, isFullScreen() ? -1 : -2);}}}
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
