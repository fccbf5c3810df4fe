package com.cyvavia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.R;
import com.cyvavia.data.listener.ImageClickListener;
import com.cyvavia.data.model.Snapshot;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Shows snapshots as 150×150 centre-cropped thumbnails loaded by Picasso, each from a local file
 * path or from a fallback drawable when the path is empty. setAllSnapShots replaces the list and
 * redraws every row. A tap on a thumbnail reports its position and snapshot to the
 * ImageClickListener. destroy empties the list and drops the listener so later taps are ignored.
 */
public class ImageLogAdapter extends RecyclerView.Adapter<ImageLogAdapter.MyViewHolder> {

    private Context context;
    private List<Snapshot> snapshots;
    private ImageClickListener listener;

    public ImageLogAdapter(Context context, ImageClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setAllSnapShots(List<Snapshot> snapshots) {
        // Kept by reference, so the caller's list is the one destroy later clears.
        this.snapshots = snapshots;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_row, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        Snapshot snapshot = snapshots.get(position);

        // getImageURL is loaded as a File path, not a network URL. A null or empty value falls
        // back to header_background, cropped and sized the same way.
        if (TextUtils.isEmpty(snapshot.getImageURL())) {
            Picasso.get().load(R.drawable.header_background).centerCrop().resize(150, 150).into(viewHolder.imageView2);
        } else {
            Picasso.get().load(new File(snapshot.getImageURL())).centerCrop().resize(150, 150).into(viewHolder.imageView2);
        }

        viewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Uses the position captured when the row was bound, and looks the snapshot up
                    // again from the current list.
                    listener.onClickImage(position, snapshots.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setAllSnapShots supplies a non-null list.
        return snapshots != null ? snapshots.size() : 0;
    }

    public void destroy() {
        if (snapshots != null) {
            snapshots.clear();
        }
        listener = null;
    }

    public static class DeviceViewHolder extends MyViewHolder {

        ImageView imageView2;

        DeviceViewHolder(View itemView) {
            super(itemView);
            imageView2 = itemView.findViewById(R.id.imageView2);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
