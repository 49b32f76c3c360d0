/*
 * Scrolls the fragment's cached messages list to its last item, and does nothing when that view is
 * not found.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ScrollToBottomTask implements Runnable {
    public final MessagesObserver holder;
    public final List messages;

    @Override
    public final void run() {
        final RecyclerView recyclerView = (RecyclerView)this.holder.fragment.findCachedView(ViewIds.messagesRecyclerView);
        if (recyclerView != null) {
            // The target is size minus one, e.g. 12 messages scroll to index 11.
            recyclerView.scrollToPosition(this.messages.size() - 1);
        }
    }

    public ScrollToBottomTask(final MessagesObserver holder, final List messages) {
        this.holder = holder;
        this.messages = messages;
    }
}
