package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ReplyClickListener implements View.OnClickListener {
    public final Bundle args;
    public final TicketDetailsFragment screen;

    public ReplyClickListener(TicketDetailsFragment screen2, Bundle bundle) {
        this.screen = screen2;
        this.args = bundle;
    }

    /**
     * Arguments are captured at construction. Each click passes the same bundle to loadState.
     */
    @Override
    public final void onClick(View view) {
        TicketDetailsFragment ticketDetailsFragment = this.screen;
        ticketDetailsFragment.getViewModel().loadState(this.args);
    }
}
