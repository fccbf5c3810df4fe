/*
 * Robolectric tests that open the call-log details screen with a JSON call record passed as an
 * intent extra, then check the text each field shows. A helper builds the intent with a chosen
 * duration and access value and runs the activity through setup. A second helper reads a
 * TextView's text by id, and each test starts from a fresh backend.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.utils.ConstantData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallLogDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
    }

    /**
     * The duration and access values are spliced into the JSON unquoted, so they must be plain
     * integers; every other field of the record is fixed.
     */
    private CallLogDetailsActivity open(int duration, int access) {
        Intent intent = new Intent(Backend.context(), CallLogDetailsActivity.class)
                .putExtra(ConstantData.CALL_DATA, "{\"id\":5001,\"interphone_id\":1,\"interphone_description\":"
                        + "\"Main entrance\",\"started_at\":\"2024-05-31 18:40:00\",\"duration\":" + duration
                        + ",\"is_access_allowed\":" + access + "}");
        return Robolectric.buildActivity(CallLogDetailsActivity.class, intent).setup().get();
    }

    private static String text(CallLogDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAnsweredCall() {
        CallLogDetailsActivity details = open(95, 2);
        assertEquals("Main entrance", text(details, R.id.caller));
        // The stored 24-hour time 18:40 is expected back as 06:40 PM, with the date in
        // day-month-year order.
        assertEquals("31-05-2024 06:40 PM", text(details, R.id.startAt));
        // 95 seconds is expected to read as 1 min (60 seconds) plus 35 secs.
        assertEquals("1 min, 35 secs", text(details, R.id.duration));
        assertEquals("Call accepted", text(details, R.id.status));
        // With access value 2, the expected text names door 2.
        assertEquals("Door 2 Unlocked", text(details, R.id.accessAllowed));
    }

    @Test
    public void unansweredCallIsRejectedOrMissed() {
        // Zero duration with access -1 is expected to read as rejected, with empty access text and
        // the access symbol hidden; zero duration with access 0 reads as missed.
        CallLogDetailsActivity rejected = open(0, -1);
        assertEquals("Call rejected", text(rejected, R.id.status));
        assertEquals("", text(rejected, R.id.accessAllowed));
        assertEquals(View.GONE, rejected.findViewById(R.id.accessAllowedSymbol).getVisibility());
        assertEquals("Missed call", text(open(0, 0), R.id.status));
    }
}
