/*
 * Shows the sign-in screen, bound to SignInViewModel and inflated from fragment_sign_in_new.
 * onViewCreated attaches click listeners to the back, recover and sign-in views and text watchers
 * to the login and password fields. Every view lookup goes through findViewCached.
 * observeViewModel follows login events for the lifetime of the view. The id-to-view cache is
 * cleared in onDestroyView and clearViewCache so views from a destroyed hierarchy are not
 * returned.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import pro.userx.a_2;

public final class SignInFragment extends ViewModelFragment<SignInViewModel> {
    /**
     * Maps Integer view ids to found views. It is created lazily and may hold null entries, which
     * lookups treat as misses.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        // Clearing after the super call drops references to the old hierarchy; the next view
        // rebuilds the cache on demand.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Class<SignInViewModel> getViewModelClass() {
        return SignInViewModel.class;
    }

    @Override
    public void observeViewModel() {
        // Using the view lifecycle owner removes the observer when the view is destroyed, so login
        // events never reach a dead view.
        getViewModel().getLoginEvent().observe(getViewLifecycleOwner(), new LoginEventObserver(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The same integer passed to each SignInClickListener selects its action: 0 for back, 1
        // for recover, 2 for sign-in.
        super.onViewCreated(view, bundle);
        ((ImageButton) findViewCached(ViewIds.backButton)).setOnClickListener(new SignInClickListener(0, this));
        ((TextView) findViewCached(ViewIds.recoverButton)).setOnClickListener(new SignInClickListener(1, this));
        ((Button) findViewCached(ViewIds.signInButton)).setOnClickListener(new SignInClickListener(2, this));
        ((TextInputEditText) findViewCached(ViewIds.loginEditText)).addTextChangedListener(new EmailTextWatcher(this));
        ((TextInputEditText) findViewCached(ViewIds.passwordEditText)).addTextChangedListener(new PasswordTextWatcher(this));
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(ViewIds.passwordEditText);
        a_2.a(textInputEditText);
        ProgressBarUtils.applyStyle((ProgressBar) findViewCached(ViewIds.progressBar), null, 1);
    }

    /** Finds a view by id in the fragment's view, caching the result. */
    public View findViewCached(int i) {
        // The map is built on first lookup, so calls before onViewCreated still work.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A hit skips findViewById. A cached null comes back as null here and triggers a fresh
        // search.
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the view exists or after it is gone, null is returned without caching, so a later
        // call can still succeed.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null from findViewById is cached too; callers that cast and use the result would then
        // fail with NullPointerException.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return mix.mixupload.R.layout.fragment_sign_in_new;
    }
}
