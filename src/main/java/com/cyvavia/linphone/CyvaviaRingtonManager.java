/*
 * Plays the device's default ringtone and a vibration waveform for incoming calls through one
 * shared instance. getInstance builds the instance on first use, capturing the audio and vibrator
 * services and the default ringtone; destroy drops it so the next getInstance builds a fresh one.
 * playRinging starts the tone and schedules a main-thread stop after a timeout, and stopRinging
 * stops it and cancels any pending timeouts. Vibration is started and cancelled separately from
 * the tone.
 */
package com.cyvavia.linphone;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

public class CyvaviaRingtonManager {

    private Context mContext;
    private AudioManager audioManager;
    private Vibrator vibrator;
    private static CyvaviaRingtonManager instance;
    private Ringtone ringtone;
    private Handler handler;
    // this delay will be used to stop ringing
    private static int CALL_TIME_OUT_DELAY = 35 * 1000;

    private CyvaviaRingtonManager(Context context) {
        mContext = context;
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        Uri ringPath = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(mContext, ringPath);
        // setLooping exists only from Android P, so on older versions the tone plays once and does
        // not repeat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && ringtone != null) {
            ringtone.setLooping(true);
        }
    }

    /**
     * Only the first context passed is kept, and later arguments are ignored until destroy clears
     * the instance.
     */
    public static CyvaviaRingtonManager getInstance(Context context) {
        if (instance == null) {
            instance = new CyvaviaRingtonManager(context);
        }
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public void playRinging(Context context) {
        Log.e("TAG", "playRinging: ........");
        if (ringtone != null) {
            // Stopping first means a repeated call restarts the tone from its beginning.
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
            ringtone.play();
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Each call posts another timeout, and stopRinging removes all of them at once with
        // removeCallbacksAndMessages(null).
        handler.postDelayed(() -> {
            if (ringtone != null && ringtone.isPlaying()) {
                ringtone.stop();
            }
        }, CALL_TIME_OUT_DELAY);
    }

    public void stopRinging() {
        Log.e("TAG", "stopRinging: ........");
        if (ringtone != null) {
            ringtone.stop();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler = null;
        }
    }

    public void startVibrate() {
        // The timings are milliseconds that alternate between waiting and vibrating, starting with
        // no wait: buzz 300, pause 1000, and so on. Repeat index -1 plays the pattern once.
        long pattern[] = {0, 300, 1000, 300, 1000, 300, 1000,300,1000,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300,1000
                ,300,1000,300};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }

    public void stopVibrate() {
        vibrator.cancel();
    }
}
