/*
 * Notification settings screen bound to NotificationsViewModel. One adapter instance lives as long
 * as the fragment; it is attached to the list in onViewCreated and detached in onDestroyView. View
 * model events reach the screen through an observer tied to the view lifecycle. Views are found
 * through a lazily built id-to-view cache that is emptied when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import androidx.fragment.app.Fragment;
import kotlin.Unit;

public final class MyProfileNotificationsFragment extends BaseFragment3<NotificationsViewModel> {

    public HashMap viewCache;
    /**
     * Outlives each view, so it has to be unhooked from the RecyclerView whenever the view is
     * destroyed.
     */
    public final NotificationSettingsAdapter adapter = new NotificationSettingsAdapter();

    public static final MyProfileNotificationsFragment newInstance() {
        return new MyProfileNotificationsFragment();
    }

    public static final NotificationSettingsAdapter getAdapter(MyProfileNotificationsFragment fragment) {
        return fragment.adapter;
    }

    public static final Unit callCloseScreen(MyProfileNotificationsFragment fragment) {
        return fragment.navigateBack();
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // Looks the list up directly rather than through the cache and detaches the adapter before
        // super runs, so the long-lived adapter keeps no link to the destroyed list.
        if (view != null) ((RecyclerView) view.findViewById(ViewIds.notificationsRecyclerView)).setAdapter(null);
        super.onDestroyView();
        HashMap cached = this.viewCache;
        if (cached != null) {
            cached.clear();
        }
    }

    @Override
    public Class<NotificationsViewModel> getViewModelClass() {
        return NotificationsViewModel.class;
    }

    @Override
    public void observeViewModel() {
        getViewModel().getEvents().observe(getViewLifecycleOwner(), new NotificationsObserver(this));
    }

    /**
     * Returns null while there is no view; otherwise caches each lookup by id, including a null
     * result, which is retried on the next call.
     */
    public View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }
        return cachedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) getCachedView(ViewIds.backButton)).setOnClickListener(new NotificationsClickListener(0, this));
        ((ImageButton) getCachedView(ViewIds.doneButton)).setOnClickListener(new NotificationsClickListener(1, this));
        ((Button) getCachedView(ViewIds.tryAgainButton)).setOnClickListener(new NotificationsClickListener(2, this));
        ((RecyclerView) getCachedView(ViewIds.notificationsRecyclerView)).setAdapter(adapter);
        ProgressBarUtils.applyStyle((ProgressBar) getCachedView(ViewIds.progressBar), null, 1);
        // Runs after the adapter is attached and gets the saved state, which is null on a fresh
        // start.
        getViewModel().restoreState(savedInstanceState);
    }

    @Override
    public void clearViewCache() {
        HashMap cached = this.viewCache;
        if (cached != null) {
            cached.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return mix.mixupload.R.layout.fragment_my_profile_notifications;
    }

    @Override
    public String getScreenKey() {
        return "MY_PROFILE_NOTIFICATIONS_SCREEN_KEY";
    }
}
