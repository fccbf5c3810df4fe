/*
 * Robolectric test that rejecting an incoming call from its notification action ends the call,
 * stops vibration and removes every notification. A CALL push is fed to the messaging service so
 * that it posts the call notification, and a SIP call is delivered to the Linphone core. The first
 * action's saved intent is then replayed by building DummyActivity with it.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.cyvavia.Backend;
import com.cyvavia.linphone.CyvaviaRingtonManager;
import com.cyvavia.linphone.FirebaseMessaging;
import com.cyvavia.linphone.FirebaseMessagingTest;
import com.cyvavia.linphone.LinphoneHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Call;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DummyActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
        // The ringtone manager is destroyed before each test, so ringing state from an earlier
        // test does not carry over.
        CyvaviaRingtonManager.destroy();
    }

    @Test
    public void rejectFromNotificationEndsCallStopsRingingAndClearsNotifications() {
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        FirebaseMessagingTest.push(service, "CALL", FirebaseMessagingTest.now());
        Call call = LinphoneHelper.getCore().deliverIncomingCall("sip:interphone@127.0.0.1");
        NotificationManager notifications = (NotificationManager) Backend.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1, action index 0 is where the test expects the reject intent; shadowOf
        // on that PendingIntent exposes the Intent it wraps.
        Intent reject = shadowOf(shadowOf(notifications).getNotification(1).actions[0].actionIntent).getSavedIntent();
        Robolectric.buildActivity(DummyActivity.class, reject).setup();
        // Released is the final Linphone call state, reached once the call has fully ended.
        assertEquals(Call.State.Released, call.getState());
        assertFalse(shadowOf((Vibrator) Backend.context().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
