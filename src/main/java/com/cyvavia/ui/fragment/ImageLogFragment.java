/*
 * Shows saved snapshots in a three-column grid and opens a full view of one when it is tapped.
 * onCreate obtains a SnapshotViewModel scoped to this fragment. onCreateView builds the grid and
 * observes the view model's snapshot list with the view's lifecycle, replacing the adapter's data
 * on every change. Tapping a tile starts ImageViewActivity with the snapshot's id as a string and
 * its image URL.
 */
package com.cyvavia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.R;
import com.cyvavia.data.listener.ImageClickListener;
import com.cyvavia.data.model.Snapshot;
import com.cyvavia.ui.activity.ImageViewActivity;
import com.cyvavia.ui.adapter.ImageLogAdapter;
import com.cyvavia.ui.viewmodel.SnapshotViewModel;
import com.cyvavia.utils.NpaGridLayoutManager;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Implementation of {@link Fragment} that shows saved images data.
 */

@AndroidEntryPoint
public class ImageLogFragment extends Hilt_ImageLogFragment implements ImageClickListener {
    private ImageLogAdapter adapter;
    @Inject
    protected Context context;
    private RecyclerView imageListRV;
    /**
     * Obtained in onCreate, so it outlives view re-creation for as long as the fragment itself
     * stays.
     */
    private SnapshotViewModel snapshotViewModel;

    @Override
    public void onClickImage(int position, Object snapshot) {
        onClickImage(position, (Snapshot) snapshot);
    }

    public ImageLogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        snapshotViewModel = new ViewModelProvider(this).get(SnapshotViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_image_log, container, false);
        imageListRV = view.findViewById(R.id.imageListRV);
        adapter = new ImageLogAdapter(context, this);
        NpaGridLayoutManager layoutManager = new NpaGridLayoutManager(context, 3);
        imageListRV.setLayoutManager(layoutManager);
        imageListRV.setAdapter(adapter);
        // Observing with the view lifecycle owner ends updates when the view is destroyed, so a
        // recreated view registers a fresh observer instead of stacking on an old one.
        snapshotViewModel.getAllSnapshots().observe(getViewLifecycleOwner(), new Observer<List<Snapshot>>() {
            @Override
            public void onChanged(final List<Snapshot> snapshots) {
                adapter.setAllSnapShots(snapshots);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onClickImage(int position, Snapshot snapshot) {
        Intent i = new Intent(context, ImageViewActivity.class);
        // The id is turned into a String by concatenation, so the receiving activity has to read
        // it as a string extra.
        i.putExtra("id", snapshot.getId() + "");
        i.putExtra("url", snapshot.getImageURL());
        startActivity(i);
    }

    @Override
    public void onDestroy() {
        // adapter is created only in onCreateView, which is why it is checked for null.
        if (adapter != null)
            adapter.destroy();
        super.onDestroy();
    }
}
