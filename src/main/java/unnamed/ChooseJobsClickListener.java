package unnamed;

import android.view.View;

/**
 * The jobs dialog's buttons: 0 save the checked jobs, 1 cancel. Both close the dialog.
 */
public final class ChooseJobsClickListener implements View.OnClickListener {
    public final int index;
    public final ChooseJobsDialogFragment fragment;

    public ChooseJobsClickListener(int index, ChooseJobsDialogFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            fragment.getViewModel().saveJobs(ChooseJobsDialogFragment.getAdapter(fragment).items);
        }
        fragment.dismiss();
    }
}
