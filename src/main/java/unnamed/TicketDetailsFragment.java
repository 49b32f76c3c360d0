/*
 * Shows one support ticket: its message list, buttons to send, attach, remove an attachment, close
 * the ticket, go back and zoom images, plus a try-again view. Views are looked up by id once and
 * kept in a per-fragment map, which is cleared when the view is destroyed. TicketViewModel
 * supplies the messages, busy state and attached image URI through observers tied to the view
 * lifecycle. Photo picker results for request 777 go back into the view model. onViewCreated wires
 * every view before calling loadState, so state changes find the views ready.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import kotlin.Unit;

public final class TicketDetailsFragment extends BaseViewModelFragment<TicketViewModel> implements TicketMessageListener {
	/**
	 * The adapter gets this fragment as its TicketMessageListener, so message rows call back here.
	 */
	public final TicketMessagesAdapter adapter = new TicketMessagesAdapter(this);

	@Override
	public String getScreenKey() {
		return "TICKET_DETAILS_SCREEN_KEY";
	}

	/**
	 * Map from view id to the View last found for it; created on first lookup.
	 */
	public HashMap _$_findViewCache;

	@Override
	public void clearViewCache() {
		HashMap cache = this._$_findViewCache;
		if (cache != null) {
			cache.clear();
		}


	}

	@Override
	public int getLayoutId() {
		return mix.mixupload.R.layout.fragment_ticket_details;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final ImageButton closeTicketButton = (ImageButton) findCachedView(
				ViewIds.closeTicketButton);
		// The index given to TicketDetailsClickListener, 0 to 5, picks the action for each of the
		// six buttons.
		closeTicketButton.setOnClickListener(new TicketDetailsClickListener(0, this));
		final ImageButton sendMessageButton = (ImageButton) findCachedView(
				ViewIds.sendMessageButton);
		sendMessageButton.setOnClickListener(new TicketDetailsClickListener(1, this));
		final TextView attachFileButton = (TextView) findCachedView(
				ViewIds.attachFileButton);
		attachFileButton.setOnClickListener(new TicketDetailsClickListener(2, this));
		final RecyclerView messagesRecyclerView = (RecyclerView) findCachedView(
				ViewIds.messagesRecyclerView);
		messagesRecyclerView.setAdapter(this.adapter);
		final ImageButton removeAttachedImageButton = (ImageButton) findCachedView(
				ViewIds.removeAttachedImageButton);
		removeAttachedImageButton.setOnClickListener(new TicketDetailsClickListener(3, this));
		final ImageView backButton = (ImageView) findCachedView(
				ViewIds.backButton);
		backButton.setOnClickListener(new TicketDetailsClickListener(4, this));
		findCachedView(
				ViewIds.tryAgainButton).setOnClickListener(new ReplyClickListener(this, savedInstanceState));
		final ProgressBar progressBar = (ProgressBar) findCachedView(
				ViewIds.progressBar);
		ProgressBarUtils.applyStyle(progressBar, null, 1);
		final ImageButton closeImageZoomed = (ImageButton) findCachedView(
				ViewIds.closeImageZoomed);
		closeImageZoomed.setOnClickListener(new TicketDetailsClickListener(5, this));
		final TicketViewModel model = getViewModel();
		// Runs last, after all listeners and the adapter are in place.
		model.loadState(savedInstanceState);
	}


	@Override
	public void onDestroyView() {
		View view = getView();
		// Detaches the adapter before teardown so the RecyclerView no longer references it.
		if (view != null) ((RecyclerView) view.findViewById(ViewIds.messagesRecyclerView)).setAdapter(null);
		super.onDestroyView();
		// Cached views belong to the destroyed hierarchy; clearing them makes the next lookup
		// search the new root.
		HashMap cache = this._$_findViewCache;
		if (cache != null) {
			cache.clear();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 777 is handled; data goes to onPhotoPicked as received, for any
		// resultCode.
		if (requestCode == 777) {
			getViewModel().onPhotoPicked(data);
		}
	}

	@Override
	public Class<TicketViewModel> getViewModelClass() {
		return TicketViewModel.class;
	}

	@Override
	public void observeViewModel() {
		final TicketViewModel messagesModel = getViewModel();
		// Each of the three observers is bound to the view lifecycle, so all are removed in
		// onDestroyView and added again on the next view.
		messagesModel.getTicketLiveData().observe(getViewLifecycleOwner(), new MessagesObserver(this));
		final TicketViewModel loadingModel = getViewModel();
		loadingModel.getBusyLiveData().observe(getViewLifecycleOwner(), new LoadingStateObserver(this));
		final TicketViewModel imageModel = getViewModel();
		imageModel.getUriLiveData().observe(getViewLifecycleOwner(), new AttachedImageObserver(this));
	}

	/**
	 * On a miss it searches the current root view and stores the result. A view not found is
	 * stored as null, which still counts as a miss next time. It returns null when the fragment
	 * has no view yet.
	 */
	public View findCachedView(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap<Integer, View>();
		}

		View view = (View) this._$_findViewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}

    /**
     * Static accessor so helper classes can reach the messages adapter.
     */
    public static final TicketMessagesAdapter getAdapter(TicketDetailsFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Static bridge that lets listener classes trigger back navigation.
     */
    public static final Unit performNavigateBack(TicketDetailsFragment fragment) {
        return fragment.navigateBack();
    }

    public static final TicketDetailsFragment newInstance() {
        return new TicketDetailsFragment();
    }

}
