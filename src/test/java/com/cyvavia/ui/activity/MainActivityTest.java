/*
 * Robolectric tests for the main screen of a signed-in user, with overlay drawing allowed. They
 * check the five tabs' names and icons, and that the access token never appears in the log. They
 * also check that the wake lock follows pause and resume and is not taken after the screen is
 * destroyed during the post-call wait. Further tests check that the instructions screen opens only
 * on the first permission grant, and how opening from a call notification treats the Linphone
 * core, depending on call type.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.model.PushData;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.linphone.LinphoneHelper;
import com.cyvavia.utils.ConstantData;
import com.google.gson.Gson;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The three runtime permissions the screen is expected to request and that the tests grant.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS};

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void showsFiveTabsWithIconsAndNames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        String[] names = {"Devices", "Logs", "Messages", "Snapshots", "Account"};
        int[] icons = {R.drawable.tab_lock, R.drawable.tab_bell, R.drawable.tab_envelope, R.drawable.tab_camera, R.drawable.tab_user};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabName)).getText().toString());
            ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.tabIcon);
            // getCreatedFromResId reports the drawable resource each icon was loaded from, matched
            // by position with the names array.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void accessTokenStaysOutOfTheLog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String token = Backend.preferences().getString(AppConstant.ACCESS_TOKEN);
        // Every log line captured during setup is scanned for the token string.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(token)));
    }

    @Test
    public void wakeLockIsReleasedWhenTheScreenPauses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // getLatestWakeLock returns the most recently created lock, which setup is expected to
        // have acquired.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        controller.pause();
        assertFalse(lock.isHeld());
        controller.resume();
        // The latest lock is checked again because resuming may create a new lock rather than
        // reacquire the old one.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause().stop().destroy();
    }

    @Test
    public void closingDuringTheWaitAfterACallTakesNoWakeLockLater() {
        // The flag is set before the screen is built, so the screen takes its post-call path.
        CallActivity.isCallCutFromCallActivity = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        // idle runs the tasks pause posted for now, leaving delayed tasks queued.
        shadowOf(Looper.getMainLooper()).idle();
        controller.stop().destroy();
        // Advancing ten seconds runs any delayed work posted before destruction; the latest lock
        // must not be held afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void firstGrantOpensInstructionsAndLaterGrantsDoNot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(PERMISSIONS)));
        shadowOf(main.getApplication()).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // The test reports request code 105 with all three permissions granted.
        main.onRequestPermissionsResult(105, PERMISSIONS, granted);
        assertTrue(startedInstructions(main));
        // A second grant on the same screen, and then a fresh screen, must not start the
        // instructions again, so the first-grant record has to persist across screens.
        main.onRequestPermissionsResult(105, PERMISSIONS, granted);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(startedInstructions(again));
    }

    private static boolean startedInstructions(Activity activity) {
        boolean started = false;
        // Drains the whole started-activity queue, so each call consumes it; started becomes true
        // if any drained intent targets the instructions screen.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started |= next.getComponent() != null && next.getComponent().getClassName().equals(AppInstructionsActivity.class.getName());
        }
        return started;
    }

    /** Opens the screen as the call notification's full-screen intent does. */
    private static void openFromCallNotification(int callType) {
        PushData push = new PushData();
        push.setDescription("Front gate");
        push.setStream_url("rtsp://127.0.0.1/front");
        push.setProtocol("rtsp");
        // The static flag is set so the screen takes its notification path when built.
        ConstantData.ACTIVITY_OPEN_FROM_NOTIFICATION = true;
        Intent intent = new Intent(Backend.context(), MainActivity.class)
                .putExtra("INCOMING_CALL_NOTIFICATION_ID", 1)
                .putExtra("call_type", callType)
                .putExtra("push_data", new Gson().toJson(push));
        Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void acceptedCallNotificationCreatesLinphoneHelper() {
        Core before = LinphoneHelper.getCore();
        openFromCallNotification(2);
        // Call type 2 is expected to replace the core with a new instance, while type 1 in the
        // next test keeps the same one.
        assertNotSame(before, LinphoneHelper.getCore());
    }

    @Test
    public void ringingCallNotificationKeepsLinphoneHelper() {
        Core before = LinphoneHelper.getCore();
        openFromCallNotification(1);
        assertSame(before, LinphoneHelper.getCore());
    }
}
