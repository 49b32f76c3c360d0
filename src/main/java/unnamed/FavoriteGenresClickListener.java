/*
 * Dispatches the favourite-genres buttons by index: 0 saves the adapter's current items through
 * the view model, 1 navigates back, and any other index calls retry with the same items, which
 * saves again or reloads depending on the view model's isSaving flag.
 */
package unnamed;

import android.view.View;

/**
 * The favourite-genres screen's buttons: 0 done (saves the choice), 1 back, 2 try again.
 */
public final class FavoriteGenresClickListener implements View.OnClickListener {
    public final int index;
    public final FavoriteGenresFragment fragment;

    public FavoriteGenresClickListener(int index, FavoriteGenresFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                fragment.getViewModel().save(FavoriteGenresFragment.getAdapter(fragment).getItems());
                break;
            case 1:
                FavoriteGenresFragment.performNavigateBack(fragment);
                break;
            default:
                fragment.getViewModel().retry(FavoriteGenresFragment.getAdapter(fragment).getItems());
                break;
        }
    }
}
