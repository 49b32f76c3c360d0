package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListResultCallback<T> implements Consumer {
    public final ChooseJobsDialogFragment owner;

    public ListResultCallback(ChooseJobsDialogFragment chooseJobsDialogFragment) {
        this.owner = chooseJobsDialogFragment;
    }

    @Override
    public void onResult(Object result) {
        List list = (List) result;
        if (list.isEmpty()) {
            this.owner.P();
            return;
        }
        JobsAdapter adapter = ChooseJobsDialogFragment.getAdapter(this.owner);
        adapter.items.clear();
        adapter.items = new ArrayList();
        adapter.items.addAll(list);
        adapter.a.b();
    }
}
