/*
 * LiveData observer that closes the jobs dialog when the list it gets is empty, and otherwise
 * refills the dialog's adapter with the list and redraws it.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class ListResultCallback<T> implements Observer {
    public final ChooseJobsDialogFragment owner;

    public ListResultCallback(ChooseJobsDialogFragment chooseJobsDialogFragment) {
        this.owner = chooseJobsDialogFragment;
    }

    @Override
    public void onChanged(Object result) {
        List list = (List) result;
        // An empty result dismisses the dialog and leaves the adapter untouched.
        if (list.isEmpty()) {
            this.owner.dismiss();
            return;
        }
        ChooseJobsAdapter adapter = ChooseJobsDialogFragment.getAdapter(this.owner);
        // The old list object is cleared before being replaced, so any other holder of that same
        // list also sees it emptied.
        adapter.items.clear();
        adapter.items = new ArrayList();
        adapter.items.addAll(list);
        // A full refresh, since the whole list was swapped.
        adapter.notifyDataSetChanged();
    }
}
