/*
 * Binds one support ticket to a list row. It sets a click listener carrying the holder and the
 * ticket, loads the avatar with a default image, fills in the topic, time, id and status text, and
 * picks a status icon from the status code. The click listener given to the constructor is exposed
 * through a static accessor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mix.mixupload.R;

public class TicketViewHolder extends RecyclerView.ViewHolder {
    public final TicketClickListener listener;

    public void bind(final Ticket ticket) {
        final View rootView = itemView;

        rootView.setOnClickListener(new ItemClickListener(this, ticket));

        final ImageView avatarImageView = (ImageView) rootView.findViewById(ViewIds.avatarImageView);

        ViewUtils.loadImage(avatarImageView, ticket.avatarUrl, R.drawable.default_avatar);

        final TextView topicTextView = (TextView) rootView.findViewById(ViewIds.topicTextView);
        topicTextView.setText(ticket.topic);

        final TextView timeTextView = (TextView) rootView.findViewById(ViewIds.timeTextView);
        timeTextView.setText(ticket.time);

        // An id of 42 shows as "/ 42".
        final String ticketIdText = "/ " + ticket.id;

        final TextView idTextView = (TextView) rootView.findViewById(ViewIds.idTextView);
        idTextView.setText(ticketIdText);

        final TextView statusTextView = ((TextView) rootView.findViewById(ViewIds.statusTextView));
        statusTextView.setText(ticket.status);

        int resId;

        final int statusCode = ticket.statusCode;
        // Code 1 picks the answered icon, 2 the closed icon, and any other code the in-progress
        // icon. The icon goes in the right-hand slot, and the zeros leave the other sides empty.
        switch (statusCode) {
            case 1:
                resId = R.drawable.ic_ticket_answered;
                break;
            case 2:
                resId = R.drawable.ic_ticket_closed;
                break;
            default:
                resId = R.drawable.ic_ticket_progress;
        }

        ((TextView) (rootView.findViewById(ViewIds.statusTextView))).setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);

    }

    public TicketViewHolder(View view, TicketClickListener listener) {
        super(view);
        this.listener = listener;
    }

    public static final TicketClickListener getListener(TicketViewHolder holder) {
        return holder.listener;
    }

}
