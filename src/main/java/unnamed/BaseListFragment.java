/*
 * Base dialog fragment that connects a list screen to its view model. setupViews subscribes
 * observers to the view model's loading, close, error and message streams. onViewCreated wires the
 * back, save, add-playlist and try-again controls, attaches the shared adapter to the RecyclerView
 * and only then restores view-model state from the bundle. onSaveInstanceState hands the adapter's
 * current items to the view model for saving. onDestroyView detaches the adapter before the view
 * goes away.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListFragment<T extends BaseAddTrackToPlaylistViewModel> extends BaseViewModelDialogFragment<T> {

    /**
     * Created once per fragment instance, so it outlives view recreation; onViewCreated attaches
     * it to each new RecyclerView and onDestroyView detaches it.
     */
    public final ItemAdapter adapter = new ItemAdapter();

    public static final ItemAdapter getAdapter(BaseListFragment fragment) {
        return fragment.adapter;
    }

    public abstract View findViewById(int id);

    @Override
    public void setupViews() {
        getViewModel().getLoadingEvents().observe(getViewLifecycleOwner(), new IndexObserver(0, this));
        getViewModel().getCloseEvents().observe(getViewLifecycleOwner(), new IndexObserver(1, this));
        getViewModel().getErrorLiveData().observe(getViewLifecycleOwner(), new ErrorObserver(this));
        getViewModel().getMessageLiveData().observe(getViewLifecycleOwner(), new MessageObserver(this));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the items as the adapter currently holds them, so the view model can restore what
        // was on screen.
        getViewModel().saveState(adapter.items, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ImageButton) findViewById(ViewIds.backButton)).setOnClickListener(new IndexClickListener(0, this));
        ((Button) findViewById(ViewIds.saveButton)).setOnClickListener(new IndexClickListener(1, this));
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.recyclerView);
        recyclerView.setAdapter(adapter);
        ((TextView) findViewById(ViewIds.addPlaylistButton)).setOnClickListener(new AddPlaylistClickListener(this));
        ((Button) findViewById(ViewIds.tryAgainButton)).setOnClickListener(new IndexClickListener(2, this));
        ProgressBarUtils.applyStyle((ProgressBar) findViewById(ViewIds.progressBarInner), null, 1);
        // Runs after the adapter is attached, so restored data has a list to appear in.
        getViewModel().restoreState(bundle);
    }

    @Override
    public int getLayoutId() {
        return mix.mixupload.R.layout.fragment_add_track_to_playlist;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // Clearing the adapter unregisters the RecyclerView from it, so the long-lived adapter
        // field does not keep the destroyed view reachable.
        if (view != null) ((RecyclerView) view.findViewById(ViewIds.recyclerView)).setAdapter(null);
        super.onDestroyView();
        // Dismisses only when state is not yet saved, because dismissing after onSaveInstanceState
        // commits a fragment transaction that throws IllegalStateException.
        if (!isStateSaved()) dismiss();
    }
}
