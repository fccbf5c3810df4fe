/*
 * Feeds GeneratedOTPListAdapter four passcodes built from OTPsItem and LocalOTP setters, lays the
 * list out in a real RecyclerView, and reads the row texts and colours. Together the rows cover a
 * valid code, a code whose devices are all used, a code past its expiry, and an expiry written in
 * ISO form. The other tests tap a row's main layout to expand and collapse its details, and tap
 * share to check the text sent.
 */
package com.cyvavia.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.R;
import com.cyvavia.data.model.LocalOTP;
import com.cyvavia.data.model.OTPsItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GeneratedOTPListAdapterTest {

    private AppCompatActivity activity;
    private RecyclerView list;

    /**
     * door is the door number shown for the device, doors is how many doors it has, and used marks
     * this device's use of the passcode.
     */
    private static OTPsItem device(String name, int door, int doors, boolean used) {
        OTPsItem item = new OTPsItem();
        item.setDevice_name(name);
        item.setDoor(door);
        item.setNumberOfDoorAvailable(doors);
        item.setOtp_used(used);
        return item;
    }

    /**
     * validFrom is the same for every passcode, so only the expiry and the devices differ between
     * rows.
     */
    private static LocalOTP otp(String password, String expiresAt, OTPsItem... devices) {
        LocalOTP otp = new LocalOTP();
        otp.setDoor_password(password);
        otp.setValidFrom("2024-01-01 10:00:00");
        otp.setExpiresAt(expiresAt);
        otp.setDeviceList(Arrays.asList(devices));
        return otp;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, the change a tap triggers is applied in place at the next layout,
        // with no animation left pending for the assertions to race.
        list.setItemAnimator(null);
        // Row 0: one of two devices used, future expiry. Row 1: its only device used. Row 2:
        // expired in 2000. Row 3: future expiry written with T and Z.
        list.setAdapter(new GeneratedOTPListAdapter(Arrays.asList(
                otp("4711", "2099-12-31 23:59:00", device("Main entrance", 2, 2, true), device("Garage gate", 1, 1, false)),
                otp("4712", "2099-12-31 23:59:00", device("Garage gate", 1, 1, true)),
                otp("4713", "2000-01-01 00:00:00", device("Garage gate", 1, 1, false)),
                otp("4714", "2099-12-31T23:59:00Z", device("Garage gate", 1, 1, false)))));
        activity.setContentView(list);
        layOut();
    }

    /**
     * Must be called again after a click so the RecyclerView rebinds changed rows before their
     * views are read.
     */
    private void layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowPasscodeDatesValidityDevicesAndUses() {
        View first = row(0);
        assertEquals("OTP : 4711", text(first, R.id.otpGeneratedValue));
        assertEquals("From: 2024-01-01 10:00:00", text(first, R.id.otpDateFrom));
        assertEquals("To: 2099-12-31 23:59:00", text(first, R.id.otpDateTo));
        // One of the two devices in row 0 has used the code, giving "1/2 uses".
        assertEquals("1/2 uses", text(first, R.id.countOTPLeft));
        String devices = text(first, R.id.detailsTV);
        // A device with two doors gets its door number appended; one with a single door shows only
        // its name.
        assertTrue(devices.contains("Main entrance Door 2\n") && devices.contains("Garage gate\n"));
        assertEquals("VALID", text(first, R.id.otpValidText));
        assertEquals(activity.getColor(R.color.green_valid), ((TextView) first.findViewById(R.id.otpValidText)).getCurrentTextColor());
        // Row 1 has not expired, yet it is INVALID because its only device has already used the
        // code.
        assertEquals("INVALID", text(row(1), R.id.otpValidText));
        assertEquals("EXPIRED", text(row(2), R.id.otpValidText));
        assertEquals(activity.getColor(R.color.red_expired), ((TextView) row(2).findViewById(R.id.otpValidText)).getCurrentTextColor());
        // The expiry "2099-12-31T23:59:00Z" must still be read as a future date, not as an
        // unparseable or expired one.
        assertEquals("VALID", text(row(3), R.id.otpValidText));
    }

    @Test
    public void tapExpandsAndCollapsesOneRow() {
        assertEquals(View.GONE, row(0).findViewById(R.id.expandableView).getVisibility());
        row(0).findViewById(R.id.mainLayout).performClick();
        layOut();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.expandableView).getVisibility());
        // Expanding row 0 leaves the other rows collapsed.
        assertEquals(View.GONE, row(1).findViewById(R.id.expandableView).getVisibility());
        row(0).findViewById(R.id.mainLayout).performClick();
        layOut();
        assertEquals(View.GONE, row(0).findViewById(R.id.expandableView).getVisibility());
    }

    @Test
    public void shareSendsPasscodeText() {
        row(0).findViewById(R.id.shareView).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared dates drop the seconds, e.g. "2024-01-01 10:00:00" becomes "2024-01-01
        // 10:00". Only the start of the text is fixed.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Passcode: 4711\nValid From: 2024-01-01 10:00\nUntil: 2099-12-31 23:59\n"));
    }
}
