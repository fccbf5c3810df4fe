/*
 * Shows an incoming interphone call as a ringing screen with accept and decline buttons; once the
 * call is accepted, it shows a live libVLC video stream with a running clock, a call timer, and
 * snapshot and door-unlock controls. onCreate reads the intent extras (stream URL, JSON push data,
 * call type), wires the buttons, starts the stream and checks permissions. Accepting answers the
 * Linphone call with video off, while the picture comes from the VLC stream. Call state is shared
 * with other screens through public static flags and the CALL_LOG_RESUME preference, and any
 * EventBus MessageEvent closes the screen. Unlocking sends the door number as a DTMF digit and
 * then hangs up after a delay.
 */
package com.cyvavia.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.cyvavia.R;
import com.cyvavia.data.listener.ExoListener;
import com.cyvavia.data.model.MessageEvent;
import com.cyvavia.data.model.PushData;
import com.cyvavia.data.model.Snapshot;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.linphone.LinphoneHelper;
import com.cyvavia.ui.viewmodel.SnapshotViewModel;
import com.cyvavia.utils.NetInfo;
import com.cyvavia.utils.PermissionResultCallback;
import com.cyvavia.utils.PermissionUtils;
import com.cyvavia.utils.ScreenshotUtils;
import com.cyvavia.utils.ToastMessage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Implements ExoListener so other code can close the screen or start the call timer through
 * finishActivity and startTimer, and PermissionResultCallback so PermissionUtils can report
 * results back through permissionGranted and the other callbacks.
 */
public class CallActivity extends Hilt_CallActivity implements ExoListener, PermissionResultCallback {

    /**
     * Intent extra key; when it is present with a non-null value, onCreate switches to the
     * spherical player theme before super.onCreate, because a theme must be set before the views
     * are created.
     */
    public static final String SPHERICAL_STEREO_MODE_EXTRA = "spherical_stereo_mode";
    /**
     * Process-wide cookie store that accepts cookies only from the server that set them; onCreate
     * installs it as the default CookieHandler.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Inject
    protected Context context;
    private int type;
    private String urlStream;
    private PushData pushData;
    private RelativeLayout callInProgressLayout;
    private RelativeLayout callAcceptedLayout;
    private ImageView decline;
    private ImageView accept;
    private TextView description;
    private TextView visitor_name;
    private TextView currentDate;
    private ImageView snapshotThumbnail;
    private ImageView snapshotButton;
    private ImageView endCall;
    private ImageView unlockButton;
    /**
     * Static flags other code reads to learn how the call went: callcut is set only by the
     * end-call button, isCallCutFromCallActivity by both decline and end-call, and callReceive by
     * opening door 1. This class only ever sets them to true.
     */
    public static boolean callcut = false;
    public static boolean callReceive = false;
    public static boolean isCallCutFromCallActivity = false;
    /**
     * Weak reference to this activity, used as the context for the door dialog and the custom
     * toasts.
     */
    private WeakReference<Activity> activityRef;
    private SnapshotViewModel snapshotViewModel;
    private AppPreferenceHelper preferenceHelper;
    /**
     * Request code used by both permission checks, the snapshot button and the startup check in
     * onCreate; permissionGranted takes a snapshot for this code whichever check raised it.
     */
    private final int TAKE_SNAP_PERMISSION = 105;
    private TextureView textureView;
    private PermissionUtils permissionUtils;
    private List<String> permissionList;
    private Chronometer duration;
    /**
     * Guards requestOpenDoor so the DTMF digit and the delayed hang-up run at most once per
     * creation of this activity; only onCreate resets it.
     */
    private boolean singleTimeOpenDoor = true;
    @Inject
    protected ToastMessage toastMessage;
    private VLCVideoLayout vlcVideoLayout;

    private LibVLC libVLC;
    private MediaPlayer mediaPlayer;

    /**
     * Main-thread handler and the clock tick that reschedules itself each second; they are
     * kept in fields so onPause, onDestroy and the next start can remove the pending tick.
     */
    private Handler clockHandler;
    private Runnable clockTick;
    private String sphericalStereoMode;
    /**
     * True from onCreate until onStop or onDestroy, so other code can tell whether the call screen
     * is up.
     */
    public static boolean callActivityStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        callActivityStarted = true;

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(SPHERICAL_STEREO_MODE_EXTRA)) {
            sphericalStereoMode = intent.getStringExtra(SPHERICAL_STEREO_MODE_EXTRA);
            if (sphericalStereoMode != null) {
                setTheme(R.style.PlayerTheme_Spherical);
            }
        }
        super.onCreate(savedInstanceState);
        // The manager is only replaced when a different handler is installed, so repeated launches
        // keep one shared cookie store.
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }

        setContentView(R.layout.activity_call_in_progress);

        permissionUtils = new PermissionUtils(this);
        permissionList = new ArrayList<>();
        activityRef = new WeakReference<>(this);
        preferenceHelper = new AppPreferenceHelper(context);
        snapshotViewModel = new ViewModelProvider(this).get(SnapshotViewModel.class);

        // Each extra is read only when present, so a missing one leaves type at 0 and urlStream or
        // pushData at null.
        if (intent != null) {
            if (intent.hasExtra("type"))
                type = intent.getIntExtra("type", 0);
            if (intent.hasExtra("url"))
                urlStream = intent.getStringExtra("url");
            if(intent.hasExtra("push_data")){
                Gson gson = new Gson();
                // push_data carries the push payload as a JSON string, which Gson maps onto
                // PushData.
                pushData = gson.fromJson(intent.getStringExtra("push_data"), PushData.class);
            }
            if (intent.hasExtra("INCOMING_CALL_NOTIFICATION_ID")) {
                // Cancels the incoming-call notification by its id (default 1), then cancels every
                // other notification the app has posted.
                int incomingCallNotificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 1);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(incomingCallNotificationId);
                notificationManager.cancelAll();
            }
        }

        callInProgressLayout = findViewById(R.id.callInProgressLayout);
        callAcceptedLayout = findViewById(R.id.callAcceptedLayout);
        decline = findViewById(R.id.decline);
        accept = findViewById(R.id.accept);
        description = findViewById(R.id.description);
        currentDate = findViewById(R.id.current_date);
        snapshotThumbnail = findViewById(R.id.imageSnapshot);
        snapshotButton = findViewById(R.id.snapshotButton);
        endCall = findViewById(R.id.endCall);
        unlockButton = findViewById(R.id.unlockButton);

        textureView = findViewById(R.id.textureView);
        visitor_name = findViewById(R.id.visitor_name);
        duration = findViewById(R.id.duration_call);
        vlcVideoLayout = findViewById(R.id.player_view);
        // The name label and the description both show the push description; without push data
        // they keep the text from the layout.
        if(pushData != null){
            visitor_name.setText(pushData.getDescription());
            description.setText(pushData.getDescription());
        }
        // Decline stops the ringer and terminates the current call, or the first call in the
        // core's list when none is current. It then records CALL_LOG_RESUME and closes the task.
        // Unlike endCall, it does not set callcut.
        decline.setOnClickListener(view -> {
            LinphoneHelper.stopRingingAndVibrating();
            Core core = LinphoneHelper.getCore();
            if (core != null && core.getCallsNb() > 0) {
                Call currentCall = core.getCurrentCall();
                if (currentCall == null) {
                    currentCall = core.getCalls()[0];
                }
                currentCall.terminate();
            }
            preferenceHelper.setBoolean("CALL_LOG_RESUME", true);
            isCallCutFromCallActivity = true;
            finish();
        });
        // Ends a call that is already in progress with the same hang-up as decline, and also
        // raises callcut.
        endCall.setOnClickListener(view -> {
            LinphoneHelper.stopRingingAndVibrating();
            Core core = LinphoneHelper.getCore();
            if (core != null && core.getCallsNb() > 0) {
                Call currentCall = core.getCurrentCall();
                if (currentCall == null) {
                    currentCall = core.getCalls()[0];
                }
                currentCall.terminate();
            }
            preferenceHelper.setBoolean("CALL_LOG_RESUME", true);
            callcut = true;
            isCallCutFromCallActivity = true;
            finish();
        });
        unlockButton.setOnClickListener(view -> {
            openDoorOption();
        });
        // On API 30 and lower the snapshot asks for write-storage permission first; on newer
        // versions the list passed is empty, and the snapshot is taken from permissionGranted.
        snapshotButton.setOnClickListener(view -> {
            Log.e("TAG", "onClick: ");
            if (permissionList != null)
                permissionList.clear();
            else
                permissionList = new ArrayList<>();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            permissionUtils.check_permission(permissionList, "External storage permission is required to take a snapshot.", TAKE_SNAP_PERMISSION);
        });
        // Swaps the ringing layout for the in-call layout, answers the SIP call, starts the date
        // clock and restarts the call timer from zero. onCreate also triggers this when call_type
        // is 2.
        accept.setOnClickListener(view -> {
            LinphoneHelper.stopRingingAndVibrating();
            textureView.setVisibility(View.VISIBLE);
            callInProgressLayout.setVisibility(View.GONE);
            callAcceptedLayout.setVisibility(View.VISIBLE);
            vlcVideoLayout.setVisibility(View.VISIBLE);
            preferenceHelper.setBoolean("CALL_LOG_RESUME", true);
            acceptCallMethod();
            startTopDateTimer();
            restartTimer();
        });
        // The player is created even without a URL so the lifecycle methods can call play or stop
        // on it; a stream only starts when the url extra was given.
        libVLC = new LibVLC(this);
        mediaPlayer = new MediaPlayer(libVLC);
        if (urlStream != null) {
            playVideo(Uri.parse(urlStream));
        }
        mediaPlayer.setEventListener(event -> {
            if (event.type == MediaPlayer.Event.EncounteredError) {
                Log.e("VLC", "An error occurred while playing the video.");
            }
        });
        // Startup check for audio, camera and, on API 30 and lower, storage; the system result
        // also reaches onRequestPermissionsResult, which starts the stream or closes the screen.
        if (permissionList != null)
            permissionList.clear();
        else
            permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        permissionList.add(android.Manifest.permission.CAMERA);
        permissionUtils.check_permission(permissionList, "All these permission required to make a call.", TAKE_SNAP_PERMISSION);
        singleTimeOpenDoor = true;
        // call_type overrides the earlier type extra; the value 2 answers at once by simulating a
        // tap on accept, which runs only after the player and all listeners exist.
        if (intent != null && intent.hasExtra("call_type")) {
            type = intent.getIntExtra("call_type", 0);
            if (type == AppConstant.CALL_ACCEPTED) {
                accept.performClick();
            }
        }
        // Registered last and unregistered in onDestroy; onMessageEvent closes the screen for any
        // MessageEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds a new Media for the URI on each call, attaches the player to the video layout and
     * starts playback. The options enable hardware decoding and use caching values of 10 and small
     * socket buffers to keep the live picture close to real time. The RTMP options pass the same
     * URI as both tcUrl and pageUrl.
     */
    private void playVideo(Uri uri) {
        Media media = new Media(libVLC, uri);
        media.setHWDecoderEnabled(true, false);
        media.addOption(":network-caching=10");
        media.addOption(":file-caching=10");
        media.addOption(":live-caching=10");
        media.addOption(":clock-synchro=0");
        media.addOption(":low-latency");
        media.addOption(":clock-jitter=0");
        media.addOption(":udp-buffer-size=8192");
        media.addOption(":tcp-buffer-size=8192");
        media.addOption(":fastseek");
        media.addOption(":rtsp-tcp=false");
        media.addOption(":http-continuous");
        media.addOption(":http-reconnect");
        media.addOption(":rtmp-tcUrl=" + uri.toString());
        media.addOption(":rtmp-pageUrl=" + uri.toString());
        media.addOption(":rtmp-live=true");
        media.addOption(":rtmp-buffer=100");
        mediaPlayer.setMedia(media);
        mediaPlayer.attachViews(vlcVideoLayout, null, false, false);
        mediaPlayer.play();
    }


    /**
     * Grabs the current frame of textureView, shows it as a thumbnail that fades out, writes it as
     * screenshot plus the current millis plus .jpg into the ScreenshotUtils directory, and stores
     * a Snapshot row. The row holds the file path, the time in milliseconds as text and, when push
     * data exists, the interphone id. If the view returns no bitmap, nothing is shown or saved.
     */
    private void takeSnapshot() {
        Snapshot snapshot = new Snapshot();
        snapshot.setTakenDate("" + System.currentTimeMillis());
        if(pushData != null)
            snapshot.setCyvaviaDeviceId(pushData.getInterphone_id());
        Bitmap bmp = textureView.getBitmap();
        if (bmp != null) {
            snapshotThumbnail.setVisibility(View.VISIBLE);
            snapshotThumbnail.setImageBitmap(bmp);
            File screenshotDir = ScreenshotUtils.getMainDirectoryName(context);
            File finalFile = ScreenshotUtils.store(bmp, "screenshot" + System.currentTimeMillis() + ".jpg",
                    screenshotDir);
            snapshot.setImageURL(finalFile.getAbsolutePath());
            snapshotViewModel.insert(snapshot);
            fadeOutAndHideImage(snapshotThumbnail);
        }
    }

    /**
     * Accepts the current call with video disabled.
     */
    private void acceptCallMethod() {
        Core core = LinphoneHelper.getCore();
        if (core != null && core.getCallsNb() > 0) {
            Call currentCall = core.getCurrentCall();
            CallParams params = core.createCallParams(currentCall);
            params.setVideoEnabled(false);
            // The call is answered only when the core reports a current call; a call that exists
            // only in the core's call list is left ringing.
            if (currentCall != null) {
                currentCall.acceptWithParams(params);
            }
        }
    }

    /**
     * Fades the view from full to zero opacity over 3000 ms with an accelerating curve, then sets
     * it to GONE so it no longer takes layout space.
     */
    private void fadeOutAndHideImage(final ImageView img) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(3000);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                img.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });

        img.startAnimation(fadeOut);
    }

    /**
     * Shows yyyy-MM-dd on the first line and the 12-hour time with seconds and AM/PM on the
     * second; the first tick runs after 10 ms, and each tick posts the next one a second later.
     */
    private void startTopDateTimer() {
        // Drops the tick of an earlier start, so only one clock runs.
        if (clockHandler != null) {
            clockHandler.removeCallbacks(clockTick);
        }
        clockHandler = new Handler(getMainLooper());
        clockTick = new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd\nhh:mm:ss a", Locale.US);
                Date date = new Date();
                currentDate.setText(formatter.format(date));
                clockHandler.postDelayed(this, 1000);
            }
        };
        clockHandler.postDelayed(clockTick, 10);
    }

    /**
     * Stores the new intent and restarts the stream from the URL that onCreate read, if it had one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (urlStream != null)
            playVideo(Uri.parse(urlStream));
    }

    /**
     * Restarts playback, which onStop stopped, when the screen becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.e("TAG", "onMessageEvent: callactivity ");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
        startTopDateTimer();
    }

    /**
     * Pauses the stream and removes the clock tick only when the activity is going to the
     * background; when it is finishing, onStop and onDestroy stop and release the player and
     * onDestroy removes the tick instead.
     */
    @Override
    public void onPause() {
        if (!isFinishing() && !isDestroyed()) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            if (clockHandler != null) {
                clockHandler.removeCallbacks(clockTick);
            }
        }
        super.onPause();
    }


    /**
     * Stops the player entirely, so every return to the foreground goes through play in onStart,
     * onRestart or onResume.
     */
    @Override
    public void onStop() {
        callActivityStarted = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    /**
     * libVLC is released after the player built on it; both are created together in onCreate, so
     * the single mediaPlayer check covers both.
     */
    @Override
    public void onDestroy() {
        callActivityStarted = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            libVLC.release();
        }
        if (clockHandler != null) {
            clockHandler.removeCallbacks(clockTick);
        }
        LinphoneHelper.stopRingingAndVibrating();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void permissionGranted(int request_code) {
        if (request_code == TAKE_SNAP_PERMISSION) {
            takeSnapshot();
        }
    }

    @Override
    public void partialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {

    }

    @Override
    public void permissionDenied(int request_code) {
    }

    @Override
    public void neverAskAgain(int request_code) {
    }

    /**
     * Results go both to PermissionUtils and to the logic here, where only grantResults[0]
     * decides: a grant restarts the stream when there is a URL, while a denial shows the storage
     * message and closes the screen. An empty result, which the system delivers when a request is
     * interrupted, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (urlStream != null)
                playVideo(Uri.parse(urlStream));
        } else {
            toastMessage.showLongMessage(getString(R.string.storage_permission_denied));
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The VLC layout gets each key event first; events it does not consume fall back to normal
     * handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return vlcVideoLayout.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /**
     * Every finish, including those from the buttons and from EventBus, removes the whole task, so
     * the call screen leaves no entry in recents.
     */
    @Override
    public void finish() {
        super.finishAndRemoveTask();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Starts the chronometer from its current base without resetting it, unlike
     * restartTimer.
     */
    @Override
    public void startTimer() {
        if (duration != null)
            duration.start();
    }

    /**
     * Moves the base to now so the display counts from zero at the moment of answering.
     */
    public void restartTimer() {
        if (duration != null){
            duration.stop();
            duration.setBase(SystemClock.elapsedRealtime());
            duration.start();
        }
    }

    /**
     * Shows an unlock confirmation dialog, and does nothing without push data. door_count arrives
     * as text; anything that does not parse as a number, null included, keeps one door. For
     * example, "2" shows a second button and labels the first "Open Door 1". Door 1 also sets
     * callReceive, and cancel or a tap on layoutOTPInfo only dismisses the dialog.
     */
    private void openDoorOption() {
        if (pushData != null) {
            String doorName = pushData.getDescription();
            int doorCount = 1;
            try {
                doorCount = Integer.parseInt(pushData.getDoor_count());
            }catch (NumberFormatException e){
                // keep a single door when the count is not a number
            }
            final Dialog dialog;
            dialog = new Dialog(activityRef.get(),
                    R.style.MainActivityTheme);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.transparent);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_open_door_option);

            final RelativeLayout layoutOTPInfo = dialog
                    .findViewById(R.id.layoutOTPInfo);

            TextView textOpenDoorLabel = dialog
                    .findViewById(R.id.doorName);

            Button door1 = dialog
                    .findViewById(R.id.door1);

            Button door2 = dialog
                    .findViewById(R.id.door2);

            Button cancel = dialog
                    .findViewById(R.id.cancel);
            textOpenDoorLabel.setText("Are you sure you want to grant access for " + doorName + "?");

            if (doorCount > 1) {
                door2.setVisibility(View.VISIBLE);
                door1.setText("Open Door 1");
            } else {
                door1.setText("Open Door");
            }
            door1.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                requestOpenDoor(1);
                CallActivity.callReceive = true;
            });
            door2.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                requestOpenDoor(2);
            });
            cancel.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            layoutOTPInfo.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Offline, it only shows a toast and leaves singleTimeOpenDoor set, so the user can retry.
     * Otherwise it runs once: it sends the door number as one DTMF digit (1 becomes '1') on the
     * current call and stops DTMF after one second. It then shows "Access Granted" and, after
     * three seconds, hangs up the current call or the first in the list.
     */
    private void requestOpenDoor(int doorNumber) {
        if (!NetInfo.isOnline(context)) {
            toastMessage.showLongCustomToast(activityRef.get(), context.getString(R.string.no_internet_access), R.drawable.border_round_gray_bg);
            return;
        }
        if (singleTimeOpenDoor) {
            singleTimeOpenDoor = false;
            Core core = LinphoneHelper.getCore();
            core.stopDtmf();
            if (core.inCall()) {

                System.out.print("Digit: " + Character.forDigit(doorNumber, 10));

                // the door number is sent to the interphone as a DTMF digit
                Call currentCall = core.getCurrentCall();
                if (currentCall != null) {
                    currentCall.sendDtmf(Character.forDigit(doorNumber, 10));
                }
            }
            new Handler().postDelayed(() -> {
                core.stopDtmf();
                System.out.print("Digit sent");
            }, 1000);
            toastMessage.showLongCustomToast(activityRef.get(), "Interphone : Access Granted");
            new Handler().postDelayed(() -> {
                Core core1 = LinphoneHelper.getCore();
                if (core1 != null && core1.getCallsNb() > 0) {
                    Call currentCall = core1.getCurrentCall();
                    if (currentCall == null) {
                        currentCall = core1.getCalls()[0];
                    }
                    currentCall.terminate();
                }
            }, 3000);
        }
    }
}
