/*
 * Runs the profile password-recovery screen on BaseViewModelFragment with a
 * RecoverPasswordViewModel. onViewCreated wires the recover and back buttons and an e-mail text
 * watcher, styles the progress bar and restores the model's state from the bundle.
 * observeViewModel subscribes RecoverStateObserver to the model's result LiveData. Views are
 * looked up through findCachedView, whose map is emptied when the view is destroyed so that views
 * from an old hierarchy are not returned.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

/**Класс Recover password fragment - экран восстановления пароля профиля
 * */
public final class RecoverPasswordFragment extends BaseViewModelFragment<RecoverPasswordViewModel> {
    /**
     * Maps a view id to its View; created lazily on the first lookup.
     */
    public HashMap viewCache;
    /**Возвращает представление по id, кэшируя найденные*/
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null root, before the view exists or after it is destroyed, returns null and caches
        // nothing. A miss stores whatever findViewById returned; a stored null is simply looked up
        // again on the next call, because get returns null.
        if (view == null) {View root = getView();if (root==null) {return null;}view = root.findViewById(id);this.viewCache.put(Integer.valueOf(id), view);}return view;
    }
    /**Разметка фрагмента*/
    @Override
    public int getLayoutId() { return mix.mixupload.R.layout.my_profile_recover_password; }
    /**Ключ экрана*/
    @Override
    public String getScreenKey() { return "MY_PROFILE_RECOVER_PASSWORD_SCREEN_KEY"; }
    /**Класс модели представления*/
    @Override
    public Class<RecoverPasswordViewModel> getViewModelClass() { return RecoverPasswordViewModel.class; }
    /**Подписка на результат модели представления*/
    @Override
    public void observeViewModel() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // results never arrive for a released view.
        getViewModel().getResultLiveData().observe(getViewLifecycleOwner(), new RecoverStateObserver(this));
    }
    /** Настройка слушателей и восстановление состояния модели*/
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) findCachedView(ViewIds.recoverButton)).setOnClickListener(new ActionClickListener(0, this));
        ((TextInputEditText) findCachedView(ViewIds.emailEditText)).addTextChangedListener(new EmailTextWatcher(this));
        ((ImageView) findCachedView(ViewIds.backButton)).setOnClickListener(new ActionClickListener(1, this));
        ProgressBarUtils.applyStyle((ProgressBar) findCachedView(ViewIds.progressBar), null, 1);
        // Runs after the listeners are attached; bundle is null on a first creation.
        getViewModel().restoreState(bundle);
    }
    /**Очистка кэша представлений*/
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    /**
     * These static accessors let other classes reach the navigator and back navigation of a given
     * fragment.
     */
    public static final ScreenNavigator routerOf(RecoverPasswordFragment fragment) { return fragment.getNavigator(); }
    /** The recovery's message was confirmed: back to the password screen. */
    public static final void onDialogConfirmed(RecoverPasswordFragment fragment) { fragment.navigateBack(); }
    /**Возвращает новый экземпляр фрагмента*/
    public static final RecoverPasswordFragment newInstance() { return new RecoverPasswordFragment(); }
}
