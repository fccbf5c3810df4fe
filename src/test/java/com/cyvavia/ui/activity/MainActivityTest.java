package com.cyvavia.ui.activity;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Intent;


import com.cyvavia.Backend;
import com.cyvavia.data.model.PushData;
import com.cyvavia.linphone.LinphoneHelper;
import com.cyvavia.utils.ConstantData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
    }

    /** Opens the screen as the call notification's full-screen intent does. */
    private static void openFromCallNotification(int callType) {
        PushData push = new PushData();
        push.setDescription("Front gate");
        push.setStream_url("rtsp://127.0.0.1/front");
        push.setProtocol("rtsp");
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
        assertNotSame(before, LinphoneHelper.getCore());
    }

    @Test
    public void ringingCallNotificationKeepsLinphoneHelper() {
        Core before = LinphoneHelper.getCore();
        openFromCallNotification(1);
        assertSame(before, LinphoneHelper.getCore());
    }
}
