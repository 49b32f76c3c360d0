/*
 * Dialog that lists jobs in a RecyclerView and has save and cancel buttons, driven by a view model
 * the base class supplies. Each time the dialog resumes, it asks the view model to refresh.
 * Results are observed for as long as the view exists. Views are looked up once through a lazily
 * created id-to-view cache. That cache and the adapter link are dropped in onDestroyView, so a
 * recreated view starts with fresh lookups.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class ChooseJobsDialogFragment extends BaseViewModelDialogFragment<ChooseJobsViewModel> {
    /**
     * Null until the first findCachedView call, and emptied whenever the view is destroyed.
     */
    public HashMap viewCache;
    public ChooseJobsAdapter adapter = new ChooseJobsAdapter();

    public static final ChooseJobsAdapter getAdapter(ChooseJobsDialogFragment fragment) {
        return fragment.adapter;
    }

    public static final ChooseJobsDialogFragment newInstance() {
        return new ChooseJobsDialogFragment();
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The adapter field outlives the view, so detaching it here stops the adapter from staying
        // attached to a RecyclerView that is being destroyed.
        if (view != null) ((RecyclerView) view.findViewById(ViewIds.jobsRecyclerView)).setAdapter(null);
        super.onDestroyView();
        // Cleared after the view is destroyed so later lookups cannot return views from the old
        // hierarchy.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the results every time the dialog comes back to the foreground, not just when it
        // is first created.
        getViewModel().refresh();
    }

    @Override
    public Class<ChooseJobsViewModel> getViewModelClass() {
        return ChooseJobsViewModel.class;
    }

    @Override
    public void setupViews() {
        // Bound to the view lifecycle, so the observer stops receiving results once the view is
        // destroyed and is not duplicated when the view is recreated.
        getViewModel().getResults().observe(getViewLifecycleOwner(), new ListResultCallback(this));
    }

    // Looks up views once and keeps them in the cache until the view is destroyed
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Keys are boxed view ids. A cached null, meaning the id was not found, is looked up again
        // on the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is gone, lookups return null and nothing is
            // cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public String getTitle() {
        return "ChooseJobsDialogFragment";
    }

    @Override
    public boolean usesActivityViewModel() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public boolean isDismissible() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return mix.mixupload.R.layout.fragment_choose_jobs;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Safe to dereference here because the root view has already been created when
        // onViewCreated runs.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.jobsRecyclerView);
        recyclerView.setAdapter(adapter);
        ((TextView) findCachedView(ViewIds.saveButton)).setOnClickListener(new ChooseJobsClickListener(0, this));
        ((TextView) findCachedView(ViewIds.cancelButton)).setOnClickListener(new ChooseJobsClickListener(1, this));
    }
}
