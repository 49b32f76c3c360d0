/*
 * Turns each state object into visibility for the progress bar, the retry button and the list. It
 * then fills the adapter or shows a toast with the error. Both FavoriteGenresState and ViewState
 * variants are accepted, so loading and errors look the same whichever type arrives.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

/**
 * Shows the favourite-genres screen's state: progress while loading or saving, the list once
 * loaded, "try again" with the message on an error, and leaves the screen once nothing is left to
 * save.
 */
public final class GenresObserver implements Observer<Object> {
    public final FavoriteGenresFragment fragment;

    public GenresObserver(FavoriteGenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object state) {
        // Clear leaves the screen at once and skips every view update after it.
        if (state instanceof ViewState.Clear) {
            FavoriteGenresFragment.performNavigateBack(fragment);
            return;
        }
        boolean loading = state instanceof FavoriteGenresState.Loading || state instanceof ViewState.Loading;
        String error = state instanceof FavoriteGenresState.Error ? ((FavoriteGenresState.Error) state).getMessage()
                : state instanceof ViewState.Error ? ((ViewState.Error) state).getMessage() : null;
        boolean failed = state instanceof FavoriteGenresState.Error || state instanceof ViewState.Error;
        fragment.findCachedView(ViewIds.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
        fragment.findCachedView(ViewIds.tryAgainButton).setVisibility(failed ? View.VISIBLE : View.GONE);
        // The list is hidden whenever the progress bar or the retry button shows. For example, an
        // Error state leaves only the retry button visible.
        fragment.findCachedView(ViewIds.favoriteGenresRecyclerView).setVisibility(loading || failed ? View.GONE : View.VISIBLE);
        // Only a Loaded state replaces the items. Any other state keeps the last list in the
        // adapter.
        if (state instanceof FavoriteGenresState.Loaded) {
            FavoriteGenresAdapter adapter = FavoriteGenresFragment.getAdapter(fragment);
            adapter.setItems(((FavoriteGenresState.Loaded) state).getGenres());
            adapter.notifyDataSetChanged();
        } else if (failed) {
            Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
