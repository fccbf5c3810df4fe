/*
 * Shows a list of call records, one row per item with a bell image loaded by Picasso, a
 * description and a formatted time. addData swaps in a whole new list and redraws every row.
 * onBindViewHolder fills each row and wires a tap that reports the row's current position and item
 * to the DataListener. destroy drops the listener and empties the list held by the adapter, after
 * which taps are ignored.
 */
package com.cyvavia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.R;
import com.cyvavia.data.listener.DataListener;
import com.cyvavia.data.model.CallItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CallLogAdapter extends RecyclerView.Adapter<CallLogAdapter.MyViewHolder> {

    private DataListener<CallItem> listener;
    /**
     * Starts as an empty list so getItemCount returns 0 before addData is first called.
     */
    private List<CallItem> callItems = new ArrayList<>();

    public CallLogAdapter(DataListener<CallItem> listener) {
        this.listener = listener;
    }

    public void addData(List<CallItem> newCallList) {
        // Keeps the caller's list by reference rather than a copy, so destroy's clear also empties
        // that caller's list; a null list is allowed and counts as zero rows.
        callItems = newCallList;
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_log_row, parent, false);
        // Every row is created as a DeviceViewHolder, which the cast in onBindViewHolder depends
        // on.
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        CallItem callItem = callItems.get(position);

        Picasso.get().load(callItem.getBell()).into(viewHolder.bell);
        viewHolder.deviceName.setText(callItem.getInterphoneDescription());
        viewHolder.timeTV.setText(callItem.getFormattedDate());
        viewHolder.rootView.setOnClickListener(v -> {
            if (this.listener != null) {
                // The position is read when the tap happens rather than captured at bind time, so
                // the index and item reported follow the row if items have shifted since it was
                // bound.
                this.listener.onClickMessage(holder.getAbsoluteAdapterPosition(), callItems.get(holder.getAbsoluteAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return callItems == null ? 0 : callItems.size();
    }

    public void destroy() {
        this.listener = null;
        if (this.callItems != null) {
            // Clears in place rather than reassigning, so getItemCount returns 0 afterwards
            // without a null list.
            this.callItems.clear();
        }
    }

    public static class DeviceViewHolder extends MyViewHolder {

        ImageView bell;
        TextView deviceName;
        TextView timeTV;
        RelativeLayout rootView;

        DeviceViewHolder(View itemView) {
            super(itemView);
            bell = itemView.findViewById(R.id.bell);
            deviceName = itemView.findViewById(R.id.deviceName);
            timeTV = itemView.findViewById(R.id.timeTV);
            rootView = itemView.findViewById(R.id.rootView);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
