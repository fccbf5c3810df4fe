/*
 * Shows one saved snapshot full size. The "url" extra is the image file's path, loaded by Picasso
 * as ImageLogAdapter does; the "id" extra is the snapshot id as text. Delete removes the row
 * through SnapshotViewModel, which works off the main thread, removes the file and closes the
 * screen; the grids that list snapshots update from their LiveData.
 */
package com.cyvavia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.cyvavia.R;
import com.cyvavia.ui.viewmodel.SnapshotViewModel;
import com.squareup.picasso.Picasso;

import java.io.File;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ImageViewActivity extends Hilt_ImageViewActivity {
    private SnapshotViewModel snapshotViewModel;
    private String id;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        snapshotViewModel = new ViewModelProvider(this).get(SnapshotViewModel.class);
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(new File(url)).into((ImageView) findViewById(R.id.imageView));
        }
    }

    public void deleteImage(View view) {
        snapshotViewModel.delete(id);
        if (!TextUtils.isEmpty(url)) {
            new File(url).delete();
        }
        finish();
    }

    public void goBack(View view) {
        finish();
    }
}
