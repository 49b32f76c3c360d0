/*
 * Observer for a CreateTicketFragment whose mode, fixed at construction, decides what a Boolean
 * update does. Mode 0 switches between a loading state and the form. Mode 1 enables or disables
 * the create-ticket button. Any other mode throws on the first update.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

public final class ViewStateBinder<T> implements Observer {

    public final int mode;
    public final Object target;

    public ViewStateBinder(int useCase, Object obj) {
        this.mode = useCase;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int useCase = this.mode;
        // Because of throw null, any mode other than 0 and 1 raises a NullPointerException instead
        // of doing nothing.
        if (useCase != 0) {
            if (useCase != 1) {
                throw null;
            }
            Boolean bool = (Boolean) obj;
            Button createTicketButton = (Button) ((CreateTicketFragment) this.target).getCachedView(ViewIds.createTicketButton);
            // The Boolean is unboxed here, so a null value throws NullPointerException.
            createTicketButton.setEnabled(bool);
            return;
        }
        Boolean bool2 = (Boolean) obj;
        // true means loading: the progress bar is shown and the content, the attach-file layout
        // and the create button are all hidden.
        if (bool2) {
            ProgressBar progressBar = (ProgressBar) ((CreateTicketFragment) this.target).getCachedView(ViewIds.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            ScrollView contentLayout = (ScrollView) ((CreateTicketFragment) this.target).getCachedView(ViewIds.contentLayout);
            contentLayout.setVisibility(View.GONE);
            LinearLayout attachFileLayout = (LinearLayout) ((CreateTicketFragment) this.target).getCachedView(ViewIds.attachFileLayout);
            attachFileLayout.setVisibility(View.GONE);
            Button button = (Button) ((CreateTicketFragment) this.target).getCachedView(ViewIds.createTicketButton);
            button.setVisibility(View.GONE);
        } else {
            // false undoes the loading state, hiding the progress bar and showing the content, the
            // attach-file layout and the button again.
            ProgressBar progressBar2 = (ProgressBar) ((CreateTicketFragment) this.target).getCachedView(ViewIds.progressBar);
            progressBar2.setVisibility(View.GONE);
            ScrollView contentLayout2 = (ScrollView) ((CreateTicketFragment) this.target).getCachedView(ViewIds.contentLayout);
            contentLayout2.setVisibility(View.VISIBLE);
            LinearLayout attachFileLayout2 = (LinearLayout) ((CreateTicketFragment) this.target).getCachedView(ViewIds.attachFileLayout);
            attachFileLayout2.setVisibility(View.VISIBLE);
            Button button2 = (Button) ((CreateTicketFragment) this.target).getCachedView(ViewIds.createTicketButton);
            button2.setVisibility(View.VISIBLE);
        }
    }
}
