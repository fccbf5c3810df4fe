/*
 * Shows generated one-time passcodes as rows that expand to reveal extra details, with at most one
 * row expanded at a time. The expanded row is tracked by a single index that a tap toggles before
 * that row is rebound. Each row shows the validity window, the passcode, a validity status
 * coloured green for "VALID" and red for anything else, a device list name, a count and a creation
 * date. The share icon builds a plain-text message with the passcode and validity window and sends
 * it through an ACTION_SEND intent. The Context used for colours, strings and starting the share
 * comes from the parent in onCreateViewHolder, which RecyclerView always calls before binding.
 */
package com.cyvavia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.R;
import com.cyvavia.data.model.LocalOTP;

import java.util.List;

public class GeneratedOTPListAdapter extends RecyclerView.Adapter<GeneratedOTPListAdapter.MyViewHolder> {

    private List<LocalOTP> localOTP;
    /**
     * -1 means no row is expanded; any other value is the index of the one expanded row.
     */
    private int mExpandedPosition = -1;
    /**
     * Null until the first view holder is created.
     */
    private Context context;

    public GeneratedOTPListAdapter(List<LocalOTP> localOTP) {
        this.localOTP = localOTP;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.generated_otp_row, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        LocalOTP generatedOtpListItem = localOTP.get(position);

        // The expanded state comes from the shared index, not from the holder, so a recycled view
        // is opened or closed to match whatever position it is bound to.
        final boolean isExpanded = position == mExpandedPosition;
        viewHolder.expandableView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        viewHolder.mainLayout.setActivated(isExpanded);
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expanded row collapses it (-1), and tapping any other row makes it
                // the expanded one. The row expanded before and this row are rebound, so one row
                // at most stays open.
                if (mExpandedPosition != -1) notifyItemChanged(mExpandedPosition);
                mExpandedPosition = isExpanded ? -1 : position;
                notifyItemChanged(position);
            }
        });

        viewHolder.otpDateFrom.setText("From: " + generatedOtpListItem.getDisplayFrom());
        viewHolder.otpDateTo.setText("To: " + generatedOtpListItem.getDisplayTo());

        viewHolder.otpGeneratedValue.setText("OTP : " + generatedOtpListItem.getDoor_password());
        viewHolder.otpValidText.setText(generatedOtpListItem.getValidity());

        // getValidity must not be null, as it is dereferenced here. The comparison ignores case,
        // so "valid" is also green, and any other value such as "EXPIRED" is red.
        if (generatedOtpListItem.getValidity().equalsIgnoreCase("VALID")) {
            viewHolder.otpValidText.setTextColor(context.getResources().getColor(R.color.green_valid));
        } else {
            viewHolder.otpValidText.setTextColor(context.getResources().getColor(R.color.red_expired));
        }

        viewHolder.detailsTV.setText(generatedOtpListItem.getDeviceListName());

        viewHolder.countOTPLeft.setText(generatedOtpListItem.getCountOTP());

        viewHolder.createdDate.setText("Created: " + generatedOtpListItem.getCreatedDate());

        viewHolder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareText = "Passcode: " + generatedOtpListItem.getDoor_password();
                String startDate = "", endDate = "";

                // Both dates are trimmed only when getValidFrom is non-null; otherwise they stay
                // empty strings in the message. Each trim drops the last three characters, so a
                // 19-character value keeps its first 16.
                if (generatedOtpListItem.getValidFrom() != null) {
                    startDate = generatedOtpListItem.getValidFrom().substring(0, generatedOtpListItem.getValidFrom().length() - 3);
                    endDate = generatedOtpListItem.getExpiresAt().substring(0, generatedOtpListItem.getExpiresAt().length() - 3);
                }

                shareText = shareText + "\nValid From: " + startDate + "\nUntil: " + endDate;
                // The usage instruction is appended to every shared message, whatever the validity
                // state.
                shareText = shareText + "\nTo use, press #, followed by the code and bell button on the interphone";
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The subject is the app name, and the body is the passcode text built above.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                context.startActivity(shareIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly without a null check.
        return localOTP.size();
    }

    public static class DeviceViewHolder extends MyViewHolder {

        LinearLayout main_layout;
        TextView otpDateFrom;
        TextView otpDateTo;
        TextView otpGeneratedValue;
        TextView otpValidText;
        TextView detailsTV;
        RelativeLayout mainLayout;
        RelativeLayout expandableView;
        ImageView shareView;
        TextView countOTPLeft;
        TextView createdDate;

        DeviceViewHolder(View itemView) {
            super(itemView);
            main_layout = itemView.findViewById(R.id.main_layout);
            otpDateFrom = itemView.findViewById(R.id.otpDateFrom);
            otpDateTo = itemView.findViewById(R.id.otpDateTo);
            otpGeneratedValue = itemView.findViewById(R.id.otpGeneratedValue);
            otpValidText = itemView.findViewById(R.id.otpValidText);
            detailsTV = itemView.findViewById(R.id.detailsTV);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            expandableView = itemView.findViewById(R.id.expandableView);
            shareView = itemView.findViewById(R.id.shareView);
            countOTPLeft = itemView.findViewById(R.id.countOTPLeft);
            createdDate = itemView.findViewById(R.id.createdDate);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
