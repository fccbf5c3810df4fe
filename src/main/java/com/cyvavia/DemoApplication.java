/*
 * Process-wide setup run once at startup. Multidex is installed first, then onCreate initializes
 * OneSignal and publishes this instance through a static field. It then creates the Linphone
 * helper and a LibVLC engine with one media player, registers a process lifecycle observer and
 * points two default typefaces at one font asset. onTerminate releases the player and its engine.
 */
package com.cyvavia;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.onesignal.OneSignal;
import com.cyvavia.linphone.LinphoneHelper;
import com.cyvavia.utils.FontsOverride;
import com.cyvavia.utils.listener.LifecycleObserverImp;

import dagger.hilt.android.HiltAndroidApp;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

@HiltAndroidApp
public class DemoApplication extends Hilt_DemoApplication {

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    private static final String TAG = DemoApplication.class.getSimpleName();
    /**
     * Null until onCreate runs, and getInstance returns it without a check.
     */
    private static Application application;
    private MediaPlayer mediaPlayer;

    /**
     * Starts false, and nothing in this class writes it.
     */
    public static boolean isBackground = false;
    private LibVLC mLibVLC;

    public static Application getInstance() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // during the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Called first so the Hilt base class finishes its injection before anything below runs.
        super.onCreate();
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        application = this;
        mLinphoneHelper = new LinphoneHelper(this);

        final ArrayList<String> args = new ArrayList<>();
        args.add("--no-drop-late-frames");
        args.add("--avcodec-fast");

        mLibVLC = new LibVLC(this, args);
        // The player holds the engine, so onTerminate releases the player before mLibVLC.
        mediaPlayer = new MediaPlayer(mLibVLC);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserverImp());

        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/ufonts.com_century-gothic.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/ufonts.com_century-gothic.ttf");
    }

    private LinphoneHelper mLinphoneHelper;

    public LinphoneHelper getLinphoneHelper() {
        if (mLinphoneHelper == null) {
            return new LinphoneHelper(this);
        }
        return mLinphoneHelper;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mLibVLC.release();
        }
    }
}
