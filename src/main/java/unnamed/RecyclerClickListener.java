/*
 * Handles a click on a location suggestion. It reads a position from the owner, takes the
 * suggestion at that position from the SuggestionsAdapter and applies it through the
 * MyProfileLocationFragment's view model.
 */
package unnamed;

import android.view.View;

public final class RecyclerClickListener implements View.OnClickListener {

    public RecyclerClickListener(ListController listController, ProfileLocationSuggestion suggestion) {
        this.owner= listController;
    }

    @Override
    public final void onClick(View view) {
        Marker marker = ListController.getAdapter(this.owner);
        int position = this.owner.d();
        // The adapter must be a SuggestionsAdapter, and its view must be a
        // MyProfileLocationFragment; otherwise the casts throw ClassCastException.
        SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) marker;
        ProfileLocationView profileLocationView = suggestionsAdapter.view;
        // The position must lie inside items, or the list lookup throws.
        ProfileLocationSuggestion profileLocationSuggestion = suggestionsAdapter.items.get(position);
        ((MyProfileLocationFragment) profileLocationView).getViewModel().applyLocationResult(profileLocationSuggestion);
    }
    public final ListController owner;
}
