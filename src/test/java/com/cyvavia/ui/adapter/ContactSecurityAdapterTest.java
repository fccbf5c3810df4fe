/*
 * Binds ContactSecurityAdapter to EState objects that Gson builds from small JSON strings, and
 * reads the address and telephone from the row views. The first test lays out a real RecyclerView,
 * taps the row and expects a dial intent for the shown number. The second binds one holder twice,
 * first to a full estate and then to an empty one, to check that no text survives from the earlier
 * bind.
 */
package com.cyvavia.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.R;
import com.cyvavia.data.model.EState;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ContactSecurityAdapterTest {

    @Test
    public void rowShowsContactAndTapDials() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Gson sets only the two named fields, so this estate has an address and a telephone and
        // nothing else.
        EState estate = new Gson().fromJson("{\"address\":\"12 High Street\",\"telephone\":\"+15550111\"}", EState.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ContactSecurityAdapter(activity, Collections.singletonList(estate)));
        activity.setContentView(list);
        // Without a measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("12 High Street", ((TextView) row.findViewById(R.id.eStateName)).getText().toString());
        assertEquals("+15550111", ((TextView) row.findViewById(R.id.telephoneNumberTextView)).getText().toString());

        // Registers a dialer activity for exactly this ACTION_DIAL intent, so a package-manager
        // lookup for the tap's intent finds a match in the Robolectric environment.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550111")), dialer);
        row.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data is the row's telephone with a tel: scheme, e.g. "+15550111" becomes
        // "tel:+15550111".
        assertEquals("tel:+15550111", dial.getDataString());
    }

    @Test
    public void aRowReboundToAnEstateWithoutContactKeepsNoneOfTheLastOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Gson gson = new Gson();
        ContactSecurityAdapter adapter = new ContactSecurityAdapter(activity, Arrays.asList(
                gson.fromJson("{\"address\":\"12 High Street\",\"telephone\":\"+15550111\"}", EState.class),
                gson.fromJson("{}", EState.class)));
        // The FrameLayout only serves as the parent for inflation, and 0 is the view type. The
        // holder is created directly so it can be bound twice without a layout pass.
        ContactSecurityAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // Position 1 is the estate parsed from "{}", so both fields are null. Rebinding the same
        // holder to it must clear the texts to "" rather than leave "12 High Street" and
        // "+15550111".
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.eStateName)).getText().toString());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.telephoneNumberTextView)).getText().toString());
    }
}
