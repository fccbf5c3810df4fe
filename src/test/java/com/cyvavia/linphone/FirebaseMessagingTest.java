/*
 * Feeds push messages to the FirebaseMessaging service and checks what follows. A fresh CALL rings
 * and posts a call notification, or is handed to LinphoneHelper when the app is in front. Stale
 * pushes and pushes for a logged-out user do nothing, MISS_CALL stops ringing, REFRESH enqueues a
 * token worker, and a new FCM token is stored and uploaded. Each test resets the backend and the
 * ringtone manager and builds a new service; push advances the main looper before any assert.
 */
package com.cyvavia.linphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.cyvavia.Backend;
import com.cyvavia.DemoApplication;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.ui.activity.CallActivity;
import com.cyvavia.ui.activity.DummyActivity;
import com.cyvavia.ui.activity.MainActivity;
import com.cyvavia.utils.AccessTokenUpdateWorker;
import com.cyvavia.utils.ConstantData;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {

    private FirebaseMessaging service;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        // Ringing and vibration live in the ringtone manager across tests, so it is destroyed
        // before each one.
        CyvaviaRingtonManager.destroy();
        service = Robolectric.buildService(FirebaseMessaging.class).create().get();
    }

    /** Delivers a push as Firebase would and lets the service's 3 s delay pass. */
    public static void push(FirebaseMessaging service, String action, long timestamp) {
        // Every field is a string, as push data arrives; door_count and timestamp are numbers in
        // text form.
        Bundle data = new Bundle();
        data.putString("action", action);
        data.putString("title", "Interphone");
        data.putString("body", "Call");
        data.putString("description", "Front gate");
        data.putString("interphone_id", "1");
        data.putString("stream_url", "rtsp://127.0.0.1/front");
        data.putString("protocol", "rtsp");
        data.putString("door_count", "2");
        data.putString("timestamp", String.valueOf(timestamp));
        service.onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    public static long now() {
        // Seconds, not milliseconds, matching the pushed timestamp and the staleness limit
        // subtracted from it.
        return System.currentTimeMillis() / 1000;
    }

    private Notification callNotification() {
        // The call notification is looked up by id 1, the same id CallActivityTest passes as
        // INCOMING_CALL_NOTIFICATION_ID; null means none was posted.
        return shadowOf((NotificationManager) Backend.context().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) Backend.context().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void freshCallRingsAndPostsCallNotification() throws Exception {
        Backend.signIn();
        push(service, "CALL", now());
        assertTrue(vibrating());
        Notification notification = callNotification();
        // Reject opens DummyActivity, while Accept carries call_type 2, which CallActivity answers
        // at once.
        assertEquals("Reject", notification.actions[0].title);
        assertEquals(DummyActivity.class.getName(), shadowOf(notification.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Accept", notification.actions[1].title);
        assertEquals(2, shadowOf(notification.actions[1].actionIntent).getSavedIntent().getIntExtra("call_type", 0));
    }

    @Test
    public void freshCallWithAppInFrontGoesToLinphoneHelper() throws Exception {
        Backend.signIn();
        // A task whose top activity is MainActivity, together with isBackground false, counts as
        // the app being in front. No notification is posted then, and CallActivity opens only once
        // the SIP call reaches LinphoneHelper.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(Backend.context(), MainActivity.class);
        shadowOf((ActivityManager) Backend.context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        DemoApplication.isBackground = false;
        push(service, "CALL", now());
        assertNull(callNotification());
        LinphoneHelper.getCore().deliverIncomingCall("sip:interphone@127.0.0.1");
        assertEquals(CallActivity.class.getName(), shadowOf((Application) Backend.context()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freshCallWhileATaskShowsNoActivityPostsCallNotification() throws Exception {
        Backend.signIn();
        // A task with no top activity does not count as in front, so the notification path is
        // taken even though a task exists.
        shadowOf((ActivityManager) Backend.context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(new ActivityManager.RunningTaskInfo()));
        push(service, "CALL", now());
        assertNotNull(callNotification());
    }

    @Test
    public void staleCallDoesNothing() throws Exception {
        Backend.signIn();
        // A timestamp one second older than TIME_COUNT_TILL_PUSH_RECEIVED allows is dropped, with
        // no notification and no vibration.
        push(service, "CALL", now() - ConstantData.TIME_COUNT_TILL_PUSH_RECEIVED - 1);
        assertNull(callNotification());
        assertFalse(vibrating());
    }

    @Test
    public void callForLoggedOutUserDoesNothing() {
        // No signIn here, so the push arrives while no user is logged in.
        push(service, "CALL", now());
        assertNull(callNotification());
        assertFalse(vibrating());
    }

    @Test
    public void missedCallOnLockedScreenStopsRinging() throws Exception {
        Backend.signIn();
        // A keyguard in restricted input mode stands for a locked screen, and ringing is started
        // directly so the MISS_CALL push has something to stop.
        shadowOf((KeyguardManager) Backend.context().getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        LinphoneHelper.startRingingAndVibrating();
        push(service, "MISS_CALL", now());
        assertFalse(vibrating());
    }

    @Test
    public void refreshEnqueuesTokenWorkerThatStoresNewTokens() throws Exception {
        Backend.signIn();
        String access = Backend.preferences().getString(AppConstant.ACCESS_TOKEN);
        String refresh = Backend.preferences().getString(AppConstant.REFRESH_TOKEN);
        push(service, "REFRESH", now());
        // REFRESH only enqueues work tagged ACCESS_TOKEN_SYNC_DATA; the tokens change only when
        // that worker runs.
        List<WorkInfo> work = WorkManager.getInstance(Backend.context()).getWorkInfosByTag("ACCESS_TOKEN_SYNC_DATA").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // WorkManager's schedulers do not start work under Robolectric: the worker is run as they would
        WorkerParameters params = new WorkerParameters(work.get(0).getId(), Data.EMPTY, work.get(0).getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // Success, with both tokens now differing from those saved at signIn, shows the worker
        // fetched and stored a new pair.
        assertEquals(ListenableWorker.Result.success(), new AccessTokenUpdateWorker(Backend.context(), params).doWork());
        assertNotEquals(access, Backend.preferences().getString(AppConstant.ACCESS_TOKEN));
        assertNotEquals(refresh, Backend.preferences().getString(AppConstant.REFRESH_TOKEN));
    }

    @Test
    public void newTokenIsStoredAndUploadedWhenLoggedIn() throws Exception {
        Backend.signIn();
        // The token is already stored when onNewToken returns, while the upload finishes later, so
        // the test waits for the FCM log line that reports it.
        service.onNewToken("token-1");
        assertEquals("token-1", Backend.preferences().getString(ConstantData.FCM_TOKEN));
        Backend.waitUntil(() -> ShadowLog.getLogsForTag("FCM").stream().anyMatch(l -> l.msg.equals("Token Updated to server")));
    }
}
