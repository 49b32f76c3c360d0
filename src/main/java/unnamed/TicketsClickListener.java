package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The tickets screen's buttons: 0 creates a ticket, 1 opens the support information
 * page (the one the support screen opens), 2 goes back.
 */
public final class TicketsClickListener implements View.OnClickListener {
    public final int index;
    public final TicketsFragment fragment;

    public TicketsClickListener(int index, TicketsFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            fragment.getViewModel().openCreateTicket();
        } else if (index == 1) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://musicsite.example/info/main")));
        } else {
            fragment.navigateBack();
        }
    }
}
