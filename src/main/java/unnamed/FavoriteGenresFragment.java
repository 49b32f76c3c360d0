/*
 * Shows the favorite-genres profile screen: a RecyclerView of genres with done, back and try-again
 * buttons and a progress bar. Views are looked up by id once and then kept in a per-fragment map.
 * FavoriteGenresViewModel feeds the list through a genres observer bound to the view lifecycle.
 * After the views are wired, onViewCreated hands the saved state to the view model to start
 * loading.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import kotlin.Unit;

public final class FavoriteGenresFragment extends BaseViewModelFragment<FavoriteGenresViewModel> {
	public static final FavoriteGenresFragment newInstance() {
		return new FavoriteGenresFragment();
	}

	/**
	 * Map from view id to the View last found for it; created on first lookup and emptied whenever
	 * the view hierarchy goes away.
	 */
	public HashMap _$_findViewCache;

	public final FavoriteGenresAdapter adapter = new FavoriteGenresAdapter();

	@Override
	public String getScreenKey() {
		return "MY_PROFILE_FAVORITE_GENRES_SCREEN_KEY";
	}

	@Override
	public void clearViewCache() {
		HashMap cache = this._$_findViewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public Class<FavoriteGenresViewModel> getViewModelClass() {
		return FavoriteGenresViewModel.class;
	}

	@Override
	public void observeViewModel() {
		final FavoriteGenresViewModel model = getViewModel();
		// Observing with the view lifecycle owner drops the observer when the view is destroyed,
		// so a recreated view gets a fresh one.
		model.getGenres().observe(getViewLifecycleOwner(), new GenresObserver(this));
	}

	@Override
	public int getLayoutId() {
		return mix.mixupload.R.layout.fragment_my_profile_favorite_genres;
	}


	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first argument, 0, 1 or 2, picks which action the shared listener class performs for
		// the done, back and try-again buttons.
		findCachedView(
				ViewIds.doneButton).setOnClickListener(new FavoriteGenresClickListener(0, this));
		findCachedView(
				ViewIds.backButton).setOnClickListener(new FavoriteGenresClickListener(1, this));
		final RecyclerView recyclerView = (RecyclerView) findCachedView(
				ViewIds.favoriteGenresRecyclerView);
		recyclerView.setAdapter(this.adapter);
		final ProgressBar progressBar = (ProgressBar) findCachedView(
				ViewIds.progressBar);
		ProgressBarUtils.applyStyle(progressBar, null, 1);
		findCachedView(
				ViewIds.tryAgainButton).setOnClickListener(new FavoriteGenresClickListener(2, this));
		final FavoriteGenresViewModel model = getViewModel();
		// savedInstanceState is null on first creation and holds the earlier state after
		// recreation; the view model decides from it how to start.
		model.initialize(savedInstanceState);
	}


	@Override
	public void onDestroyView() {
		View view = getView();
		// Detaches the adapter before the view is torn down, so the RecyclerView no longer
		// references it.
		if (view != null) ((RecyclerView) view.findViewById(ViewIds.favoriteGenresRecyclerView)).setAdapter(null);
		super.onDestroyView();
		// Cached views belong to the destroyed hierarchy; clearing them makes the next lookup
		// search the new root.
		HashMap cache = this._$_findViewCache;
		if (cache != null) {
			cache.clear();
		}
	}

    /**
     * Static accessor so helper classes such as the observer can reach the adapter.
     */
    public static final FavoriteGenresAdapter getAdapter(FavoriteGenresFragment fragment) {
        return fragment.adapter;
    }

    public static final Unit performNavigateBack(FavoriteGenresFragment fragment) {
        return fragment.navigateBack();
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



}
