/*
 * Shows the details of one call record, which arrives as JSON in the launching intent, above a
 * three-column grid of snapshot images. onCreate inflates the binding, gets the SnapshotViewModel
 * and parses the CallItem with the injected Gson. It then calls initView, which wires the grid and
 * the back controls and finally fills the text views through setUIData. The grid's content comes
 * from observing the view model's list of all snapshots, so it refreshes while the activity is
 * started. Tapping a thumbnail opens ImageViewActivity with that snapshot's id and URL.
 */
package com.cyvavia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.cyvavia.R;
import com.cyvavia.data.listener.ImageClickListener;
import com.cyvavia.data.model.CallItem;
import com.cyvavia.data.model.Snapshot;
import com.cyvavia.databinding.ActivityCallDetailsBinding;
import com.cyvavia.ui.adapter.ImageLogAdapter;
import com.cyvavia.ui.viewmodel.SnapshotViewModel;
import com.cyvavia.utils.ConstantData;
import com.cyvavia.utils.NpaGridLayoutManager;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CallLogDetailsActivity extends Hilt_CallLogDetailsActivity implements ImageClickListener {

    private ActivityCallDetailsBinding binding;
    private SnapshotViewModel snapshotViewModel;
    /**
     * Parsed from the CALL_DATA extra in onCreate and read by setUIData, so it has to be set
     * before initView runs.
     */
    private CallItem callItem;
    private ImageLogAdapter adapter;
    /**
     * Hilt fills this and gson during super.onCreate, so neither is usable before that call.
     */
    @Inject
    protected Context context;
    @Inject
    protected Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        snapshotViewModel = new ViewModelProvider(this).get(SnapshotViewModel.class);
        if (getIntent() != null) {
            // Parsing happens before initView because setUIData, called at the end of initView,
            // reads callItem.
            callItem = gson.fromJson(getIntent().getStringExtra(ConstantData.CALL_DATA), CallItem.class);
        }
        initView();
    }

    private void initView() {
        adapter = new ImageLogAdapter(context, this);
        // Three snapshot cells per row.
        NpaGridLayoutManager layoutManager = new NpaGridLayoutManager(context, 3);
        binding.callLogSnapshot.setLayoutManager(layoutManager);
        binding.callLogSnapshot.setAdapter(adapter);

        // Observing with this activity as the lifecycle owner means the adapter gets each new list
        // only while the activity is at least started, and the observer is removed when the
        // activity is destroyed.
        snapshotViewModel.getAllSnapshots().observe(this, new Observer<List<Snapshot>>() {
            @Override
            public void onChanged(final List<Snapshot> snapshots) {
                adapter.setAllSnapShots(snapshots);
            }
        });

        // The header back button and the second back control both just close the screen.
        binding.backButton.setOnClickListener(v -> {
            finish();
        });

        binding.back2.setOnClickListener(v -> {
            finish();
        });

        setUIData();
    }

    private void setUIData() {
        binding.caller.setText(callItem.getInterphoneDescription());
        binding.startAt.setText(callItem.getFormattedDate());
        binding.duration.setText(callItem.getFormattedDuration());
        // A positive duration marks the call as answered, and only then is the access result
        // shown. For example, duration 42 with isAccessAllowed 2 shows "Door 2 Unlocked" with a
        // tick, and 0 or -1 shows "Access Denied" with a cross. Any other value leaves the access
        // views as the layout set them.
        if (callItem.getDuration() > 0) {
            binding.status.setText(R.string.callAccept);
            binding.status.setTextColor(getResources().getColor(R.color.access_text));
            switch (callItem.getIsAccessAllowed()) {
                case 0:
                    binding.accessAllowed.setText("Access Denied");
                    binding.accessAllowedSymbol.setImageResource(R.drawable.cross);
                    binding.accessAllowed.setTextColor(getResources().getColor(R.color.reject_text));

                    break;
                case 1:
                    binding.accessAllowed.setText("Door 1 Unlocked");
                    binding.accessAllowedSymbol.setImageResource(R.drawable.tick);
                    binding.accessAllowed.setTextColor(getResources().getColor(R.color.access_text));
                    break;
                case 2:
                    binding.accessAllowed.setText("Door 2 Unlocked");
                    binding.accessAllowedSymbol.setImageResource(R.drawable.tick);
                    binding.accessAllowed.setTextColor(getResources().getColor(R.color.access_text));
                    break;
                case 3:
                    binding.accessAllowed.setText("Door 3 Unlocked");
                    binding.accessAllowedSymbol.setImageResource(R.drawable.tick);
                    binding.accessAllowed.setTextColor(getResources().getColor(R.color.access_text));
                    break;
                case -1: {
                    binding.accessAllowed.setText("Access Denied");
                    binding.accessAllowedSymbol.setImageResource(R.drawable.cross);
                    binding.accessAllowed.setTextColor(getResources().getColor(R.color.reject_text));
                }
            }
        } else {
            // For an unanswered call the access symbol is hidden and its text blanked. A negative
            // access value marks the call as rejected, and any other value, 0 included, marks it
            // as missed.
            binding.accessAllowedSymbol.setVisibility(View.GONE);
            binding.accessAllowed.setText("");
            binding.accessAllowed.setTextColor(getResources().getColor(R.color.hint_text));

            if (callItem.getIsAccessAllowed() < 0) {
                binding.status.setText(R.string.callReject);
                binding.status.setTextColor(getResources().getColor(R.color.reject_text));
            } else {
                binding.status.setText(R.string.callMiss);
                binding.status.setTextColor(getResources().getColor(R.color.hint_text));
            }
        }
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * The adapter reports taps with an untyped item. The cast routes them to the Snapshot overload
     * below, so every item the adapter passes here must be a Snapshot.
     */
    @Override
    public void onClickImage(int position, Object snapshot) {
        onClickImage(position, (Snapshot) snapshot);
    }

    public void onClickImage(int position, Snapshot data) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        // Appending an empty string sends the id as a String extra rather than a number.
        intent.putExtra("id", data.getId()+"");
        intent.putExtra("url", data.getImageURL());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dropping the binding releases the view tree, so nothing may use binding after this
        // point.
        binding = null;
        super.onDestroy();
    }
}
