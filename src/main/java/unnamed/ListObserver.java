/*
 * Observer that replaces the location fragment's suggestion list with each emitted list and tells
 * the adapter to redraw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

public final class ListObserver<T> implements Observer {
  public final MyProfileLocationFragment fragment;

  public ListObserver(MyProfileLocationFragment myProfileLocationFragment) {
    this.fragment = myProfileLocationFragment;
  }

  @Override
  public void onChanged(Object obj) {
    List list = (List) obj;

    SuggestionsAdapter suggestionsAdapter = MyProfileLocationFragment.getSuggestionsAdapter(this.fragment);
    suggestionsAdapter.items.clear();
    // Copies into a fresh list, so the adapter never shares the emitted list and a later change to
    // either list leaves the other alone.
    suggestionsAdapter.items = new ArrayList<>();
    suggestionsAdapter.items.addAll(list);
    // Signals a full data change, so every visible row is rebound.
    suggestionsAdapter.observable.notifyChanged();
  }
}
