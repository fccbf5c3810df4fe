/*
 * Exercises LinphoneHelper on the Linphone core through the app. It covers account registration
 * from the stored app id and the opening of CallActivity whether the push announcement (newCall)
 * or the incoming SIP call comes first. It also covers speaker routing on accept, cleanup when a
 * call ends, and ringing that outlives an earlier ring's timeout. Incoming calls are simulated
 * with deliverIncomingCall from one interphone address, and the main looper is advanced to run
 * delayed work.
 */
package com.cyvavia.linphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Vibrator;
import android.provider.Settings;

import com.cyvavia.Backend;
import com.cyvavia.DemoApplication;
import com.cyvavia.data.model.PushData;
import com.cyvavia.ui.activity.CallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.RegistrationState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LinphoneHelperTest {

    private static final String INTERPHONE = "sip:interphone@127.0.0.1";
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Clears static state that would otherwise outlive a test: the backend, the ringtone
        // manager and CallActivity's started flag.
        Backend.fresh();
        CyvaviaRingtonManager.destroy();
        CallActivity.callActivityStarted = false;
        app = (Application) Backend.context();
    }

    /**
     * Only the fields the call screen uses are set; the url extra checked later comes from
     * stream_url.
     */
    private static PushData push() {
        PushData push = new PushData();
        push.setDescription("Front gate");
        push.setStream_url("rtsp://127.0.0.1/front");
        push.setProtocol("rtsp");
        return push;
    }

    @Test
    public void registersAccountBuiltFromAppId() {
        Backend.preferences().setString("app_id", "42");
        // A new helper reads app_id when it builds the account, so the preference must be set
        // first; the expected identity is built from the value 42.
        new LinphoneHelper(app);
        Core core = LinphoneHelper.getCore();
        assertEquals("sip:142@sip.service.example", core.getDefaultProxyConfig().getIdentityAddress().asStringUriOnly());
        assertEquals(RegistrationState.Ok, core.getAccountList()[0].getState());
    }

    @Test
    public void incomingCallAnnouncedByPushOpensCallScreen() {
        ((DemoApplication) app).getLinphoneHelper().newCall(push(), 1, 1);
        // Push first, then the SIP call: the screen opens when the call arrives and gets the
        // push's stream URL as its url extra.
        LinphoneHelper.getCore().deliverIncomingCall(INTERPHONE);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("rtsp://127.0.0.1/front", started.getStringExtra("url"));
    }

    @Test
    public void callRingingBeforeThePushOpensCallScreenWhenPushArrives() {
        LinphoneHelper.getCore().deliverIncomingCall(INTERPHONE);
        // Call first: nothing opens until the push data reaches newCall, which then starts the
        // screen at once.
        assertNull(shadowOf(app).getNextStartedActivity());
        ((DemoApplication) app).getLinphoneHelper().newCall(push(), 1, 1);
        assertEquals(CallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callAnnouncedWithoutPushDataOpensCallScreen() {
        ((DemoApplication) app).getLinphoneHelper().newCall(null, 1, 1);
        // A null push still lets the screen open once the call arrives.
        LinphoneHelper.getCore().deliverIncomingCall(INTERPHONE);
        assertEquals(CallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectedCallRoutesAudioToSpeaker() {
        Call call = LinphoneHelper.getCore().deliverIncomingCall(INTERPHONE);
        // Accepting switches the output to the speaker device and puts AudioManager in
        // communication mode.
        LinphoneHelper.accept();
        assertEquals(AudioDevice.Type.Speaker, call.getOutputAudioDevice().getType());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getMode());
    }

    @Test
    public void endedCallStopsRingingAndClosesCallScreen() {
        Call call = LinphoneHelper.getCore().deliverIncomingCall(INTERPHONE);
        LinphoneHelper.startRingingAndVibrating();
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class).setup();
        // Terminating the call must both stop the vibration and finish the open CallActivity.
        call.terminate();
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }

    /** Ringtone cannot play again after stop() here (no remote player), so its state is kept by hand. */
    @Implements(Ringtone.class)
    public static class PlayingRingtone {
        /**
         * Static because Robolectric makes a shadow per Ringtone instance, while the test reads
         * the state without holding one.
         */
        static boolean playing;
        @Implementation protected void play() { playing = true; }
        @Implementation protected void stop() { playing = false; }
        @Implementation protected boolean isPlaying() { return playing; }
    }

    @Test
    @Config(shadows = PlayingRingtone.class)
    public void nextCallKeepsRingingPastEarlierCallsTimeout() {
        // Registers media info for the default ringtone URI so the shadow media player accepts it
        // as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Settings.System.DEFAULT_RINGTONE_URI.toString()), new ShadowMediaPlayer.MediaInfo());
        LinphoneHelper.startRingingAndVibrating();
        LinphoneHelper.stopRingingAndVibrating();
        // The first ring is stopped and 10 s pass; the ring started after that must still play 30
        // s later, so a timeout scheduled for the first ring may not stop the second.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        LinphoneHelper.startRingingAndVibrating();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(PlayingRingtone.playing);
    }
}
