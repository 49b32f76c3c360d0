/*
 * After each edit, finds the first selected item in the fragment's subgenre state; if there is
 * one, the view model searches with the trimmed text and that item's id, and with none selected
 * the edit is ignored.
 */
package unnamed;

import android.text.Editable;

import java.util.Iterator;

public final class QueryTextWatcher extends TextWatcherAdapter {
   public final FeedSettingsFragment fragment;

   public QueryTextWatcher(FeedSettingsFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(Editable s) {
      Iterator<FilterItem> iterator = FeedSettingsFragment.getSubgenreState(this.fragment).items.iterator();

      Object next;
      do {
         if(!iterator.hasNext()) {
            next = null;
            break;
         }

         next = iterator.next();
      } while(!((FilterItem)next).selected);

      FilterItem selectedItem = (FilterItem)next;
      if(selectedItem != null) {
         FeedSettingsViewModel viewModel = this.fragment.getViewModel();
         String query = kotlin.text.StringsKt.trim(s).toString();
         String subgenreId = selectedItem.id;
         viewModel.search(query, subgenreId);
      }
   }
}
