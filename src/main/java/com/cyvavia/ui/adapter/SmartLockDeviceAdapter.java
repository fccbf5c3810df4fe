package com.cyvavia.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cyvavia.R;
import com.cyvavia.data.listener.DoorOpen;
import com.cyvavia.data.model.InterphonesItem;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.utils.ItemMoveCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows devices with their description and an icon that depends on whether the item supports
 * access control. A tap on the image is routed to DoorOpen: openDoorOption when access control is
 * supported, otherwise openDevice. Through ItemTouchHelperContract the rows can be dragged to
 * reorder them. Each move reorders itemList and saves a map of device id to new index as JSON
 * under "saved_device_position" in AppPreferenceHelper.
 */
public class SmartLockDeviceAdapter extends RecyclerView.Adapter<SmartLockDeviceAdapter.MyViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {

    private List<InterphonesItem> itemList;
    private Activity context;
    private DoorOpen doorOpen;
    private AppPreferenceHelper preferenceHelper;

    public SmartLockDeviceAdapter(Activity context, List<InterphonesItem> itemList,
                                  DoorOpen doorOpen, AppPreferenceHelper preferenceHelper) {
        this.context = context;
        this.itemList = itemList;
        this.doorOpen = doorOpen;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_lock_row, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        InterphonesItem item = itemList.get(position);

        viewHolder.deviceName.setText(item.getDescription());
        viewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isAccess_control_support()) {
                    // This branch passes the Activity and the tapped view, whereas openDevice gets
                    // the row's current adapter position, read at tap time.
                    doorOpen.openDoorOption(context, item, viewHolder.imageView2);
                } else {
                    doorOpen.openDevice(item, holder.getAbsoluteAdapterPosition());
                }
            }
        });

        // The icon is set in both branches on every bind, so a recycled row never keeps the icon
        // of its previous item.
        if (item.isAccess_control_support()) {
            viewHolder.iconSettings.setImageResource(R.drawable.tab_access_icon);
        } else {
            viewHolder.iconSettings.setImageResource(R.drawable.info_small);
        }
    }

    @Override
    public int getItemCount() {
        // itemList must be non-null, since its size is read without a check.
        return itemList.size();
    }


    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Adjacent swaps step the item one slot at a time, so the items in between shift by one
        // instead of two items being exchanged. For example, [A,B,C,D] moved from 0 to 2 becomes
        // [B,A,C,D], then [B,C,A,D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(itemList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(itemList, i, i - 1);
            }
        }
        // Called after the list is reordered, so the list and the view agree on the new order.
        notifyItemMoved(fromPosition, toPosition);

        Log.e("TAG", "fromPosition: " + fromPosition + ", toPosition: " + toPosition);

        // The whole order is rewritten on every move step, mapping each device id as a string to
        // its current index, e.g. {"7":0,"3":1}. If two items share an id, the later index
        // overwrites the earlier one.
        Map<String, Integer> map = new HashMap<>();
        int index = 0;
        for (InterphonesItem device : itemList) {
            map.put(Integer.toString(device.getId()), index);
            index++;
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        preferenceHelper.setString("saved_device_position", json);

        Log.e("TAG", "onRowMoved: ");
    }

    @Override
    public void onRowSelected(SmartLockDeviceAdapter.MyViewHolder myViewHolder) {

    }

    @Override
    public void onRowClear(SmartLockDeviceAdapter.MyViewHolder myViewHolder) {

    }

    private static class DeviceViewHolder extends MyViewHolder {

        ImageView iconSettings;
        ImageView imageView2;
        TextView deviceName;
        ImageView inter_phone_device;

        DeviceViewHolder(View itemView) {
            super(itemView);
            iconSettings = itemView.findViewById(R.id.icon_settings);
            imageView2 = itemView.findViewById(R.id.imageView2);
            deviceName = itemView.findViewById(R.id.device_name);
            inter_phone_device = itemView.findViewById(R.id.inter_phone_device);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
