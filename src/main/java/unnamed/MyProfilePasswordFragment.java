/*
 * Fragment for changing the profile password, backed by ChangePasswordViewModel. onViewCreated
 * attaches click listeners to the back, save and recover controls, distinguished by index 0, 1 and
 * 2. It also puts text watchers on the current, new and repeated password fields and reports the
 * screen to the view model. The view model's state is rendered by PasswordStateObserver. View
 * lookups go through findViewCached, whose cache is emptied when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import pro.userx.a_2;

public final class MyProfilePasswordFragment extends BaseViewModelFragment<ChangePasswordViewModel> {
    /**
     * Maps view ids to looked-up views; created on first lookup and cleared in onDestroyView and
     * clearViewCache, so views from a destroyed layout are not reused.
     */
    public HashMap viewCache;

    @Override
    public Class<ChangePasswordViewModel> getViewModelClass() {
        return ChangePasswordViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return mix.mixupload.R.layout.fragment_my_profile_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) findViewCached(ViewIds.backButton)).setOnClickListener(new PasswordScreenClickListener(0, this));
        ((Button) findViewCached(ViewIds.saveButton)).setOnClickListener(new PasswordScreenClickListener(1, this));
        ((TextView) findViewCached(ViewIds.recoverButton)).setOnClickListener(new PasswordScreenClickListener(2, this));
        ((TextInputEditText) findViewCached(ViewIds.currentPasswordEditText)).addTextChangedListener(new CurrentPasswordWatcher(this));
        ((TextInputEditText) findViewCached(ViewIds.newPasswordEditText)).addTextChangedListener(new NewPasswordWatcher(this));
        ((TextInputEditText) findViewCached(ViewIds.passwordRepeatEditText)).addTextChangedListener(new RepeatPasswordWatcher(this));
        ProgressBarUtils.applyStyle((ProgressBar) findViewCached(ViewIds.progressBar), null, 1);
        a_2.a((TextInputEditText) findViewCached(ViewIds.newPasswordEditText));
        a_2.a((TextInputEditText) findViewCached(ViewIds.currentPasswordEditText));
        a_2.a((TextInputEditText) findViewCached(ViewIds.passwordRepeatEditText));
        // Gets the saved state, so the view model can tell a fresh screen from a recreated one.
        getViewModel().trackScreen(savedInstanceState);
    }

    @Override
    public String getScreenKey() {
        return "MY_PROFILE_PASSWORD_SCREEN_KEY";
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
    public void observeViewModel() {
        // Observation uses the view lifecycle owner, not the fragment, so the observer follows the
        // view's lifetime.
        getViewModel().getState().observe(getViewLifecycleOwner(), new PasswordStateObserver(this));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, or finds it under the root view and caches it. With no
     * root view it returns null and caches nothing. A stored null counts as a miss, so the id is
     * looked up again on the next call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final MyProfilePasswordFragment newInstance() {
        return new MyProfilePasswordFragment();
    }

    /**
     * Static accessor that exposes the fragment's navigator to classes outside it.
     */
    public static final ScreenNavigator accessScreenRouter(MyProfilePasswordFragment fragment) {
        return fragment.getNavigator();
    }
}
