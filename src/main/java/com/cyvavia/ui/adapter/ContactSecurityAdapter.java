package com.cyvavia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.R;
import com.cyvavia.data.model.EState;

import java.util.List;

/**
 * Lists estates with their address and telephone number, and tapping a row opens the phone dialer
 * with that number filled in. The list passed to the constructor is held as given, with no way to
 * replace it. The stored Context is used to look up and start the dial activity.
 */
public class ContactSecurityAdapter extends RecyclerView.Adapter<ContactSecurityAdapter.MyViewHolder> {

    private List<EState> estateItems;
    private Context context;

    public ContactSecurityAdapter(Context context, List<EState> estateItems) {
        this.context = context;
        this.estateItems = estateItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_security_row, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        EState item = estateItems.get(position);

        // TextUtils.isEmpty is true for null or "", and in that case the text view is cleared, so a
        // recycled row shows nothing of the estate it last held.
        if (!TextUtils.isEmpty(item.getAddress())) viewHolder.eStateName.setText(item.getAddress());
        else viewHolder.eStateName.setText("");
        if (!TextUtils.isEmpty(item.getTelephone())) viewHolder.telephoneNumberTextView.setText(item.getTelephone());
        else viewHolder.telephoneNumberTextView.setText("");

        viewHolder.contactLayout.setOnClickListener(view -> {
            // ACTION_DIAL only opens the dialer with the number entered; it does not place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // A new task is needed when the stored Context is not an Activity, since starting an
            // activity from another kind of Context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + item.getTelephone()));
            // When no app can handle the dial intent, the tap does nothing instead of throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return estateItems == null ? 0 : estateItems.size();
    }

    public static class DeviceViewHolder extends ContactSecurityAdapter.MyViewHolder {

        TextView eStateName;
        TextView telephoneNumberTextView;
        RelativeLayout contactLayout;

        DeviceViewHolder(View itemView) {
            super(itemView);
            eStateName = itemView.findViewById(R.id.eStateName);
            telephoneNumberTextView = itemView.findViewById(R.id.telephoneNumberTextView);
            contactLayout = itemView.findViewById(R.id.contactLayout);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
