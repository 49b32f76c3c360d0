/*
 * Each row is a plain TextView built in code; binding picks the row's text, puts the date above it
 * when the item carries one, and aligns the row by the item's side. The list is replaced wholesale
 * through setItems.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a ticket's conversation: the date where it changes, then the text or the tag; the
 * user's own rows on the right.
 */
public final class TicketMessagesAdapter extends RecyclerView.Adapter<TicketMessagesAdapter.MessageViewHolder> {
    public final TicketMessageListener listener;
    public final List<ProfileItem> items = new ArrayList<>();

    public TicketMessagesAdapter(TicketMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements into the adapter's own list rather than keeping the caller's, then
     * redraws every row since no diff is computed.
     */
    public final void setItems(List<ProfileItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in raw pixels, not dp.
        view.setPadding(24, 12, 24, 12);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        ProfileItem item = items.get(position);
        TextView view = (TextView) holder.itemView;
        // A message with an empty title shows its tag in brackets instead, e.g. tag "photo" gives
        // "[photo]".
        String text = item.title.isEmpty() ? "[" + item.tagName + "]" : item.title;
        // An empty date shows the text alone; otherwise the date goes on its own first line.
        view.setText(item.date.isEmpty() ? text : item.date + "\n" + text);
        view.setGravity(item.isRight ? Gravity.END : Gravity.START);
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(TextView view) {
            super(view);
        }
    }
}
