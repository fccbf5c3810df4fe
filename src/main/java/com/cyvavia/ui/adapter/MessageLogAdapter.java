package com.cyvavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.R;
import com.cyvavia.data.listener.DataListener;
import com.cyvavia.data.model.MessagesItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists messages with a subject, a formatted time and an envelope icon, plus a dot that shows
 * while a message is unread. Tapping a row marks an unread message as read in the backing list,
 * redraws that row, then passes the position and item to the DataListener. getAllItems exposes the
 * live list so callers can fill it. destroy drops the listener and clears the list.
 */
public class MessageLogAdapter extends RecyclerView.Adapter<MessageLogAdapter.MyViewHolder> {

    private Context context;
    private List<MessagesItem> messagesItems;
    private DataListener<MessagesItem> listener;

    public MessageLogAdapter(Context context, List<MessagesItem> messagesItems, DataListener<MessagesItem> listener) {
        this.context = context;
        this.messagesItems = messagesItems;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_log_row, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        MessagesItem messagesItem = messagesItems.get(position);

        viewHolder.messageTV.setText(messagesItem.getSubject());
        viewHolder.timeTV.setText(messagesItem.getFormattedDate());

        // isUnread returns an int: 0 hides the dot and uses the light envelope, and any other
        // value shows the dot and the outline envelope.
        if (messagesItem.isUnread() == 0) {
            viewHolder.unreadCircle.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.envelopelight).into(viewHolder.messageImageView);
        } else {
            viewHolder.unreadCircle.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.envelopeoutline).into(viewHolder.messageImageView);
        }
        viewHolder.rootView.setOnClickListener(view -> {
            // Only the value 1 triggers the change to read. The flag is set to 0 in the backing
            // list and the row is rebound, so the dot is gone before the listener runs. The
            // position is the one captured at bind time.
            if (messagesItem.isUnread() == 1) {
                messagesItems.get(position).setUnread(0);
                notifyItemChanged(position);
            }
            if (listener != null) {
                // The listener receives the item after its unread flag has already been cleared.
                listener.onClickMessage(position, messagesItems.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return messagesItems == null ? 0 : messagesItems.size();
    }


    public List<MessagesItem> getAllItems() {
        // Lazily creates an empty list so callers always get a non-null list. Items added to it
        // through this reference are not followed by any notify from this class, so the caller
        // must notify the adapter.
        if (messagesItems == null) messagesItems = new ArrayList<>();
        return messagesItems;
    }

    public void destroy() {
        this.listener = null;
        if (this.messagesItems != null) {
            // Clears the shared list in place, which also empties any list a caller got from
            // getAllItems.
            this.messagesItems.clear();
        }
    }

    public static class DeviceViewHolder extends MyViewHolder {

        ImageView messageImageView;
        ImageView unreadCircle;
        RelativeLayout rootView;
        TextView messageTV;
        TextView timeTV;

        DeviceViewHolder(View itemView) {
            super(itemView);
            messageImageView = itemView.findViewById(R.id.messageImageView);
            unreadCircle = itemView.findViewById(R.id.unreadCircle);
            rootView = itemView.findViewById(R.id.rootView);
            messageTV = itemView.findViewById(R.id.messageTV);
            timeTV = itemView.findViewById(R.id.timeTV);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
