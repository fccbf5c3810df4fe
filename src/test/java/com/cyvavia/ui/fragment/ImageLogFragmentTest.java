/*
 * Inserts two snapshots through SnapshotViewModel, moves MainActivity's pager to page 3 and checks
 * that ImageLogFragment shows them in a three-column grid. Tapping the second thumbnail must start
 * ImageViewActivity with that snapshot's id and image path as string extras.
 */
package com.cyvavia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.model.Snapshot;
import com.cyvavia.ui.activity.ImageViewActivity;
import com.cyvavia.ui.activity.MainActivity;
import com.cyvavia.ui.viewmodel.SnapshotViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLogFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
    }

    /**
     * Only the taken date, device id and image path are set. The device id is the same "1" for
     * both snapshots.
     */
    private static Snapshot snapshot(String takenDate, String path) {
        Snapshot s = new Snapshot();
        s.setTakenDate(takenDate);
        s.setCyvaviaDeviceId("1");
        s.setImageURL(path);
        return s;
    }

    @Test
    public void showsSnapshotsInGridAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SnapshotViewModel snapshots = new ViewModelProvider(main).get(SnapshotViewModel.class);
        // The observer keeps the LiveData active while the wait below reads its value.
        snapshots.getAllSnapshots().observe(main, list -> { });
        snapshots.insert(snapshot("1717000000000", "/data/snap1.jpg"));
        // The second insert waits until the first is stored. Stored in that order, the second
        // snapshot gets id "2" and sits at position 1, which the tap below relies on.
        Backend.waitUntil(() -> snapshots.getAllSnapshots().getValue() != null && snapshots.getAllSnapshots().getValue().size() == 1);
        snapshots.insert(snapshot("1717000500000", "/data/snap2.jpg"));
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        Backend.waitUntil(() -> true);
        RecyclerView grid = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageLogFragment) grid = f.requireView().findViewById(R.id.imageListRV);
        }
        // The lambda below needs an effectively final variable, so the search result is copied
        // here.
        RecyclerView list = grid;
        // Waits for both items and for the holder at position 1 to be laid out, since the tap
        // needs its view.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        shadowOf(main).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView2).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), view.getComponent().getClassName());
        // The id goes as a String extra: "2", not the int 2.
        assertEquals("2", view.getStringExtra("id"));
        assertEquals("/data/snap2.jpg", view.getStringExtra("url"));
    }
}
