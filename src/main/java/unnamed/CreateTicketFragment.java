/*
 * Ticket creation screen bound to TicketCreateViewModel. observeViewModel wires the topic,
 * loading, attached photo and error LiveData to binder objects tied to the view lifecycle.
 * onViewCreated attaches click listeners and one shared text watcher, then initializes the view
 * model's interactor before reading its name into the average-time text. View lookups go through a
 * per-fragment id-to-view cache that is emptied when the view is destroyed, so a recreated view is
 * looked up afresh.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import mix.mixupload.presentation.main.tickets.InstantAutocompleteTextView;
import kotlin.Unit;

public final class CreateTicketFragment extends BaseFragment3<TicketCreateViewModel> {

    /**
     * Maps view id to the found View; created lazily in getCachedView and emptied by onDestroyView
     * and clearViewCache.
     */
    public HashMap viewCache;

    /**
     * Static entry point that lets other classes close the screen through navigateBack.
     */
    public static final Unit callCloseScreen(CreateTicketFragment fragment) {
        return fragment.navigateBack();
    }

    @Override
    public Class<TicketCreateViewModel> getViewModelClass() {
        return TicketCreateViewModel.class;
    }

    @Override
    public void observeViewModel() {
        this.getViewModel().getTopicsLiveData().observe(getViewLifecycleOwner(), new TopicSpinnerCallback(this));
        // The same binder class serves loading and error, distinguished only by its first
        // argument, 0 for loading and 1 for error.
        this.getViewModel().getLoadingLiveData().observe(getViewLifecycleOwner(), new ViewStateBinder(0, this));
        this.getViewModel().getPhotoUriLiveData().observe(getViewLifecycleOwner(), new AttachmentViewBinder(this));
        this.getViewModel().getError().observe(getViewLifecycleOwner(), new ViewStateBinder(1, this));
    }

    /**
     * Looks a view up once with findViewById and caches it by id; returns null, without caching,
     * while the fragment has no view. A missing id caches null, so it is searched again on the
     * next call.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button createTicketButton = (Button) this.getCachedView(ViewIds.createTicketButton);
        createTicketButton.setOnClickListener(new CreateTicketClickListener(0, this));
        // One watcher instance listens to both edit texts and the topic field, so every edit
        // reaches the same handler.
        TicketTextWatcher textWatcher = new TicketTextWatcher(this);
        TextInputEditText topicEditText = (TextInputEditText) this.getCachedView(ViewIds.topicEditText);
        topicEditText.addTextChangedListener(textWatcher);
        TextInputEditText subjectEditText = (TextInputEditText) this.getCachedView(ViewIds.subjectEditText);
        subjectEditText.addTextChangedListener(textWatcher);
        InstantAutocompleteTextView topicSpinner = (InstantAutocompleteTextView) this.getCachedView(ViewIds.topicSpinner);
        topicSpinner.addTextChangedListener(textWatcher);
        topicSpinner = (InstantAutocompleteTextView) this.getCachedView(ViewIds.topicSpinner);
        // A null key listener stops keyboard input, so the topic cannot be typed into this field.
        topicSpinner.setKeyListener(null);
        TextView attachFileButton = (TextView) this.getCachedView(ViewIds.attachFileButton);
        // One click-listener class serves all four buttons here, told apart by the int argument 0
        // to 3.
        attachFileButton.setOnClickListener(new CreateTicketClickListener(1, this));

        ImageView backButton = (ImageView) this.getCachedView(ViewIds.backButton);
        backButton.setOnClickListener(new CreateTicketClickListener(2, this));

        ImageButton removeAttachedImageButton = (ImageButton) this.getCachedView(ViewIds.removeAttachedImageButton);
        removeAttachedImageButton.setOnClickListener(new CreateTicketClickListener(3, this));

        // Must run before the average-time text below, which reads the interactor's name from the
        // view model.
        this.getViewModel().initInteractor(savedInstanceState);

        ProgressBar progressBar = (ProgressBar) this.getCachedView(ViewIds.progressBar);
        ProgressBarUtils.applyStyle(progressBar, null, 1);
        TextView averageTimeTextView = (TextView) this.getCachedView(ViewIds.averageTimeTextView);
        averageTimeTextView.setText(getString(mix.mixupload.R.string.averageTime, this.getViewModel().getInteractorName()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 555 reach the view model, with the data intent passed as
        // received, which may be null.
        if (requestCode == 555) {
            this.getViewModel().onImagePicked(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is gone drops references to views of the old layout.
        HashMap cached = viewCache;
        if (cached != null) {
            cached.clear();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cached = viewCache;
        if (cached != null) {
            cached.clear();
        }
    }

    public static final CreateTicketFragment newInstance() {
        return new CreateTicketFragment();
    }

    @Override
    public int getLayoutId() {
        return mix.mixupload.R.layout.fragment_create_ticket;
    }

    @Override
    public String getScreenKey() {
        return "CREATE_TICKET_SCREEN_KEY";
    }
}
