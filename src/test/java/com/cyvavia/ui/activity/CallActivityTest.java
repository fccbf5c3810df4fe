/*
 * Opens CallActivity on a simulated incoming SIP call the way the notification and LinphoneHelper
 * do, then drives its buttons: accept, decline, end, door unlock with and without a network, and
 * snapshot. It also checks that the clock stops and that an EventBus event closes the screen.
 * setUp resets the static call flags and delivers the call before each test, and tearDown destroys
 * the activity unless a test already did. Delayed work, such as the hang-up after unlocking, is
 * run by advancing the main looper.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.model.MessageEvent;
import com.cyvavia.data.model.PushData;
import com.cyvavia.linphone.CyvaviaRingtonManager;
import com.cyvavia.linphone.LinphoneHelper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Call;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    /**
     * The SIP call from setUp that the screen acts on; tests read its state after the clicks.
     */
    private Call call;
    /**
     * Set by open or by the test itself; tearDown reads it, so every test must create one.
     */
    private ActivityController<CallActivity> controller;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        CyvaviaRingtonManager.destroy();
        // These static flags persist across tests in one process, so each test starts them at
        // false; decline and end call set them differently.
        CallActivity.callcut = false;
        CallActivity.isCallCutFromCallActivity = false;
        call = LinphoneHelper.getCore().deliverIncomingCall("sip:interphone@127.0.0.1");
    }

    @After
    public void tearDown() {
        // clockStopsWhenTheScreenCloses already destroys the controller, so it is destroyed here
        // only if still alive.
        if (!controller.get().isDestroyed()) controller.destroy();
    }

    /** Opens the screen as the call notification and LinphoneHelper do. */
    private CallActivity open(int callType) {
        PushData push = new PushData();
        push.setDescription("Front gate");
        push.setInterphone_id("1");
        push.setStream_url("rtsp://127.0.0.1/front");
        push.setProtocol("rtsp");
        // door_count 2 makes the unlock dialog show door2 as well as door1.
        push.setDoor_count("2");
        // call_type 1 waits for the accept button and 2 answers at once; the push travels as JSON
        // and the stream URL separately as url.
        Intent intent = new Intent(Backend.context(), CallActivity.class)
                .putExtra("call_type", callType)
                .putExtra("INCOMING_CALL_NOTIFICATION_ID", 1)
                .putExtra("push_data", new Gson().toJson(push))
                .putExtra("url", push.getStream_url())
                .putExtra("type", 0);
        controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        return controller.get();
    }

    private static boolean logged(String tag, String message) {
        // Matches a whole log message under the tag, used to see what the stream player and the
        // SIP core did.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void showsVisitorAndPlaysStream() {
        CallActivity activity = open(1);
        assertEquals("Front gate", ((TextView) activity.findViewById(R.id.visitor_name)).getText().toString());
        // The stream player's log shows that the url extra was played.
        assertTrue(logged("libvlc", "play rtsp://127.0.0.1/front"));
    }

    @Test
    public void acceptAnswersWithoutVideoAndStartsCallTimer() {
        CallActivity activity = open(1);
        // Time moves on before the click, so the chronometer base checked below is the elapsed
        // time at accept, not at open.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        activity.findViewById(R.id.accept).performClick();
        assertEquals(Call.State.Connected, call.getState());
        // Accept answers with video off, swaps the in-progress layout for the accepted one and
        // starts the chronometer from the moment of the click.
        assertFalse(call.getCurrentParams().isVideoEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.callInProgressLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.callAcceptedLayout).getVisibility());
        assertEquals(SystemClock.elapsedRealtime(), ((Chronometer) activity.findViewById(R.id.duration_call)).getBase());
    }

    @Test
    public void callTypeTwoAcceptsAtOnce() {
        CallActivity activity = open(2);
        assertEquals(Call.State.Connected, call.getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.callAcceptedLayout).getVisibility());
    }

    @Test
    public void declineEndsCallAndCloses() {
        CallActivity activity = open(1);
        activity.findViewById(R.id.decline).performClick();
        assertEquals(0, LinphoneHelper.getCore().getCallsNb());
        // Decline marks the call as cut from this screen but leaves callcut false, while end call
        // below sets both; both set CALL_LOG_RESUME.
        assertTrue(CallActivity.isCallCutFromCallActivity);
        assertFalse(CallActivity.callcut);
        assertTrue(Backend.preferences().getBoolean("CALL_LOG_RESUME"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endCallEndsCallAndCloses() {
        CallActivity activity = open(1);
        activity.findViewById(R.id.endCall).performClick();
        assertEquals(0, LinphoneHelper.getCore().getCallsNb());
        assertTrue(CallActivity.isCallCutFromCallActivity);
        assertTrue(CallActivity.callcut);
        assertTrue(Backend.preferences().getBoolean("CALL_LOG_RESUME"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlockSendsDoorDigitAndHangsUpThreeSecondsLater() {
        CallActivity activity = open(2);
        activity.findViewById(R.id.unlockButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.door2).getVisibility());
        // Choosing door2 sends DTMF digit 2; the call is still up at 2.9 s and gone at 3 s, so the
        // hang-up runs 3 s after the digit.
        dialog.findViewById(R.id.door2).performClick();
        assertTrue(logged("linphone", "DTMF 2 sent on the call from sip:interphone@127.0.0.1"));
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(1, LinphoneHelper.getCore().getCallsNb());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, LinphoneHelper.getCore().getCallsNb());
    }

    @Test
    public void unlockOfflineShowsToastAndCanBeRetried() {
        CallActivity activity = open(2);
        ConnectivityManager connectivity = (ConnectivityManager) Backend.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the door click shows the no-internet toast and sends no DTMF.
        // Restoring the saved network info and retrying then sends digit 1, so the failed attempt
        // leaves the screen usable.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.unlockButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.door1).performClick();
        assertEquals(activity.getString(R.string.no_internet_access),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(logged("linphone", "DTMF 1 sent on the call from sip:interphone@127.0.0.1"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.findViewById(R.id.unlockButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.door1).performClick();
        assertTrue(logged("linphone", "DTMF 1 sent on the call from sip:interphone@127.0.0.1"));
    }

    @Test
    public void snapshotAsksNoStoragePermissionOnThisSdk() {
        CallActivity activity = open(2);
        activity.findViewById(R.id.snapshotButton).performClick();
        // Storage permission is asked up to API 30 only; a TextureView yields no frame under Robolectric, so nothing is saved.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertFalse(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(View.GONE, activity.findViewById(R.id.imageSnapshot).getVisibility());
    }

    @Test
    public void withoutStreamUrlPermissionGrantAndNewIntentKeepTheScreen() {
        // Only call_type is given, with no push data or url; the screen must survive a granted
        // result for request code 105 and a new intent without finishing.
        Intent intent = new Intent(Backend.context(), CallActivity.class).putExtra("call_type", 1);
        controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        controller.get().onRequestPermissionsResult(105, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.newIntent(intent);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void clockStopsWhenTheScreenCloses() {
        CallActivity activity = open(1);
        activity.findViewById(R.id.accept).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.finish();
        controller.pause().stop().destroy();
        TextView clock = activity.findViewById(R.id.current_date);
        // After finish and a full pause, stop and destroy, the clock text is cleared; a clock
        // timer still running would write the time again within the 2 s that follow.
        clock.setText("");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("", clock.getText().toString());
    }

    @Test
    public void endCallEventClosesScreen() {
        CallActivity activity = open(1);
        MessageEvent event = new MessageEvent();
        event.setMessage("end_call");
        // The end_call event takes effect during post, so the screen is already finishing on the
        // next line.
        EventBus.getDefault().post(event);
        assertTrue(activity.isFinishing());
    }
}
