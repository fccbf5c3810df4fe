/*
 * Robolectric test for the snapshot viewer. It writes a small PNG to app storage, opens the viewer
 * on that path and stores a matching snapshot row through the view model. It then waits for the
 * image to be drawn and checks that the delete button removes both the row and the file and closes
 * the screen.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.model.Snapshot;
import com.cyvavia.ui.viewmodel.SnapshotViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
    }

    @Test
    public void showsImageAndDeletesIt() throws Exception {
        File file = new File(Backend.context().getFilesDir(), "snap.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap is enough for a decodable PNG; the quality value 100 has no effect for
            // PNG, which is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Backend.context(), ImageViewActivity.class)
                .putExtra("id", "1").putExtra("url", file.getPath());
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        // The provider is scoped to the viewer, so it yields the same view model instance the
        // activity gets from that owner.
        SnapshotViewModel snapshots = new ViewModelProvider(viewer).get(SnapshotViewModel.class);
        LiveData<List<Snapshot>> rows = snapshots.getAllSnapshots();
        // LiveData is refreshed only while it has an active observer, so an empty observer keeps
        // getValue current.
        rows.observeForever(list -> { });
        Snapshot snapshot = new Snapshot();
        // The taken date is a millisecond timestamp held as a string.
        snapshot.setTakenDate("1717000000000");
        snapshot.setImageURL(file.getPath());
        snapshots.insert(snapshot);
        Backend.waitUntil(() -> rows.getValue() != null && rows.getValue().size() == 1);
        ImageView image = viewer.findViewById(R.id.imageView);
        // Each pass advances the main looper so the asynchronous image load can finish and set the
        // drawable.
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // Picasso delivers in 200 ms batches
            return image.getDrawable() != null;
        });

        viewer.findViewById(R.id.deleteButton).performClick();
        Backend.waitUntil(() -> rows.getValue().isEmpty());
        assertFalse(file.exists());
        assertTrue(viewer.isFinishing());
    }
}
