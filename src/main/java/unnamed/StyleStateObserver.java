package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Redraws the style filter list when a style's state changes.
 */
public final class StyleStateObserver implements Observer<ArrayList<StyleFilter>> {
    public final StyleFilterFragment fragment;

    public StyleStateObserver(StyleFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<StyleFilter> styles) {
        StyleFilterFragment.access$getAdapter$p(fragment).notifyDataSetChanged();
    }
}
