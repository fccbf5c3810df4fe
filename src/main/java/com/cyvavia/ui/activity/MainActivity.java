/*
 * Hosts the five-tab home screen and reacts to calls that were accepted or ended elsewhere.
 * onCreate logs access-token sync work, stores the screen extra in ConstantData, and requests
 * audio, camera, storage and notification permissions plus the overlay permission. It then wires a
 * TabAdapter into the ViewPager and gives each tab a custom view from getTabView. On each resume,
 * Resume wakes the screen, holds a wake lock, clears notifications and, when the app was opened
 * from a call notification, reads the intent extras and may start a LinphoneHelper. State is
 * shared through statics on CallActivity and ConstantData, and onNewIntent replaces the intent
 * that linphoneCallInitiate reads.
 */
package com.cyvavia.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.cyvavia.R;
import com.cyvavia.data.model.PushData;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.databinding.ActivityMainBinding;
import com.cyvavia.linphone.LinphoneHelper;
import com.cyvavia.ui.fragment.AccountFragment;
import com.cyvavia.ui.fragment.CallLogFragment;
import com.cyvavia.ui.fragment.ImageLogFragment;
import com.cyvavia.ui.fragment.MessageLogFragment;
import com.cyvavia.ui.fragment.SmartLockFragment;
import com.cyvavia.utils.AppUtil;
import com.cyvavia.utils.ConstantData;
import com.cyvavia.utils.NetworkChangeReceiver;
import com.cyvavia.utils.PermissionResultCallback;
import com.cyvavia.utils.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends Hilt_MainActivity implements PermissionResultCallback {

    /**
     * Static, so every instance shares it, and it keeps the value set by the most recent onCreate.
     */
    public static Activity activity;
    NetworkChangeReceiver networkChangeReceiver;
    IntentFilter intentFilterNetWork;
    private ActivityMainBinding binding;
    /**
     * Used by permissionGranted as the context for the instructions intent; get returns null once
     * the activity has been collected.
     */
    private WeakReference<Activity> weakReference;
    /**
     * Acquired in Resume and released in onPause, onDestroy or by the next Resume.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Runs the delayed Resume after a call ended in CallActivity; onDestroy removes what is pending.
     */
    private final Handler handler = new Handler();
    private PermissionUtils permissionUtils;
    private List<String> permissionList;
    /**
     * Request code passed to PermissionUtils with the permission batch; the
     * PermissionResultCallback methods receive a request code back.
     */
    private final int EXTERNAL_PERMISSION = 105;
    @Inject
    protected Context context;
    @Inject
    protected Gson gson;
    @Inject
    protected AppPreferenceHelper preferenceHelper;
    /**
     * Defaults used when the intent lacks these extras; linphoneCallInitiate overwrites them.
     */
    private int notificationId = 1;
    private int callType = AppConstant.CALL_INCOMING;
    /**
     * Stays null when the intent has no push_data extra, and is then passed to LinphoneHelper as
     * null.
     */
    private PushData pushData;
    private TabAdapter tabAdapter;
    /**
     * Indexed by tab position 0 to 4, in the same order as tabName and TabAdapter.getItem;
     * getTabView reads both arrays.
     */
    int[] tabIcons = {
            R.drawable.tab_lock,
            R.drawable.tab_bell,
            R.drawable.tab_envelope,
            R.drawable.tab_camera,
            R.drawable.tab_user
    };
    String[] tabName = {
            "Devices",
            "Logs",
            "Messages",
            "Snapshots",
            "Account"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hilt fills the @Inject fields during super.onCreate, so context, gson and
        // preferenceHelper are used only after this call.
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        weakReference = new WeakReference<>(this);

        Log.e("onCreate", "MainActivity: ");
        activity = this;

        // Observes WorkManager jobs tagged ACCESS_TOKEN_SYNC_DATA while this activity's lifecycle
        // is active and only logs each job's state; an empty list logs nothing.
        WorkManager.getInstance(context)
                .getWorkInfosByTagLiveData("ACCESS_TOKEN_SYNC_DATA")
                .observe(this, new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(List<WorkInfo> workInfos) {
                        for (WorkInfo workInfo : workInfos) {
                            Log.e("TAG", "onChanged: " + workInfo.getState());
                        }
                    }
                });

        permissionUtils = new PermissionUtils(this);
        permissionList = new ArrayList<>();

        String token = preferenceHelper.getString("access_token");
        Log.e("MainActivity", "TOKEN: " + (TextUtils.isEmpty(token) ? "none" : "stored"));

        // Get the received intent in onCreate -
        Bundle bundle = getIntent().getExtras();
        // Only a launch that carries extras changes ConstantData.SCREEN_NAME; if the bundle has no
        // screen key, getString yields null and that null replaces any earlier value.
        if (bundle != null) {
            ConstantData.SCREEN_NAME = bundle.getString("screen");
        }

        networkChangeReceiver = new NetworkChangeReceiver();

        if (permissionList != null) {
            permissionList.clear();
        } else {
            permissionList = new ArrayList<>();
        }

        // WRITE_EXTERNAL_STORAGE is requested only up to API 30; on API 33, for example, the list
        // is RECORD_AUDIO, CAMERA and POST_NOTIFICATIONS.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        // The system's answer arrives in onRequestPermissionsResult below, which forwards it to
        // PermissionUtils.
        permissionUtils.check_permission(permissionList, "Audio, Camera and External storage permission is required", EXTERNAL_PERMISSION);

        // Ask for permission to draw over other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the overlay permission is missing, opens the system settings page; the package:
            // URI scopes that page to this app.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 101);
            }
        }

        // FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold
        // the fragment for that position.
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(tabAdapter);

        // setupWithViewPager creates one tab per adapter page, so tabs 0 to 4 exist only after
        // this call and getTabAt would return null before it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Custom views replace the default tab content; each index must stay below getCount and
        // the array lengths, which are all 5.
        binding.tabLayout.getTabAt(0).setCustomView(getTabView(0));
        binding.tabLayout.getTabAt(1).setCustomView(getTabView(1));
        binding.tabLayout.getTabAt(2).setCustomView(getTabView(2));
        binding.tabLayout.getTabAt(3).setCustomView(getTabView(3));
        binding.tabLayout.getTabAt(4).setCustomView(getTabView(4));

    }

    public View getTabView(int position) {
        // With a null parent, the layout params of the XML root are not applied, and the tab
        // supplies its own.
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ImageView imageView = view.findViewById(R.id.tabIcon);
        TextView txt = view.findViewById(R.id.tabName);

        // A position outside 0 to 4 throws ArrayIndexOutOfBoundsException here.
        imageView.setImageResource(tabIcons[position]);
        txt.setText(tabName[position]);

        return view;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following resume and linphoneCallInitiate read
        // extras from the newest launch rather than the first one.
        setIntent(intent);
    }

    private void turnScreenOnAndKeyguardOff() {
        // From API 27 the activity's own setters show it over the lock screen and turn the display
        // on, and the keyguard is asked to dismiss. Older versions use window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissSucceeded() {
                            super.onDismissSucceeded();
                            Log.e("TAG", "onDismissSucceeded: ");
                        }
                    });

                }

            }

        } else {
            // On the older path a single flag set shows the window over the lock screen, dismisses
            // the keyguard, keeps the screen on and turns it on.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }

    @Override
    protected void onDestroy() {
        // Sets the shared CallActivity.callReceive flag to true whenever this activity is
        // destroyed.
        CallActivity.callReceive = true;
        handler.removeCallbacksAndMessages(null);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (permissionUtils != null) {
            permissionUtils.destroy();
        }
        // Clearing the binding lets the view hierarchy be collected after destroy.
        binding = null;
        super.onDestroy();
    }

    /**
     * Runs from onResume, either at once or 10 seconds later after a call ended in CallActivity,
     * and from the runnable onPause dispatches. Each run wakes the screen, takes a fresh wake lock
     * and cancels every notification this app has shown.
     */
    public void Resume() {
        turnScreenOnAndKeyguardOff();
        // Drop the lock from an earlier resume so only one is held at a time
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                        ? PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.PARTIAL_WAKE_LOCK
                        : PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.PARTIAL_WAKE_LOCK, "MyApp:Call"
        );
        // acquire without a timeout holds the lock until release is called in a later Resume, in
        // onPause or in onDestroy.
        wakeLock.acquire();

        // Sets the shared CallActivity.callcut flag on every run.
        CallActivity.callcut = true;

        if (ConstantData.ACTIVITY_OPEN_FROM_NOTIFICATION) {
            // Start the call when the app was opened from a call notification
            Log.e("TAG", "ACTIVITY_OPEN_FROM_NOTIFICATION: " + ConstantData.ACTIVITY_OPEN_FROM_NOTIFICATION);
            linphoneCallInitiate();
            // Cleared after use so a later resume does not start the call a second time.
            ConstantData.ACTIVITY_OPEN_FROM_NOTIFICATION = false;
        }
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        notificationManagerCompat.cancelAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The lock is only for the visible screen; the next resume takes a fresh one.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // If CallActivity.isCallCutFromCallActivity is set at pause time, Resume runs and the flag
        // is cleared, so the next onResume calls Resume directly instead of waiting.
        AppUtil.dispatchOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (CallActivity.isCallCutFromCallActivity) {
                    Resume();
                    CallActivity.isCallCutFromCallActivity = false;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a call was just ended from CallActivity, Resume is deferred 10 seconds and the flag
        // is cleared then; otherwise Resume runs at once. For example, if the flag is true at
        // resume, Resume runs 10 seconds later, and a second resume within those 10 seconds
        // schedules another delayed Resume because the flag is still set.
        if (CallActivity.isCallCutFromCallActivity) {
            ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Please Wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            handler.postDelayed(() -> {
                progressDialog.dismiss();
                Resume();
                CallActivity.isCallCutFromCallActivity = false;
                isFinishing();
            }, 10000); // 10000 milliseconds = 10 seconds
        } else {
            Resume();
        }
    }

    private void linphoneCallInitiate() {
        // Reads the intent stored at launch or by onNewIntent; nothing happens unless it carries
        // INCOMING_CALL_NOTIFICATION_ID.
        Intent intent = getIntent();
        if (intent.hasExtra("INCOMING_CALL_NOTIFICATION_ID")) {
            notificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 1);
            Log.e("TAG", "onCreate:  reached");
            if (intent.hasExtra("call_type")) {
                callType = intent.getIntExtra("call_type", AppConstant.CALL_INCOMING);
            }
            Log.e("TAG", "onCreate:  callType" + callType);
            if (intent.hasExtra("push_data")) {
                // Gson parses the push_data JSON into PushData; a null string gives null.
                pushData = gson.fromJson(intent.getStringExtra("push_data"), PushData.class);
            }
            // Only call_type 2 creates a LinphoneHelper; with call_type 1, or a missing extra that
            // defaults to 1, only the fields are updated.
            if (callType == AppConstant.CALL_ACCEPTED) {
                Log.e("TAG", "onCreate:  CALL_ACCEPTED");
                new LinphoneHelper(context, pushData, callType, notificationId);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionUtils so it can report back through the callback
        // methods below.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permissionGranted(int request_code) {
        // Opens AppInstructionsActivity only the first time permissionGranted runs; the flag is
        // saved before the activity starts, so later grants skip it.
        boolean iUnderstandFlag = preferenceHelper.getBoolean("I_UNDERSTAND_FLAG");
        if (!iUnderstandFlag) {
            preferenceHelper.setBoolean("I_UNDERSTAND_FLAG", true);
            Intent intent = new Intent(weakReference.get(), AppInstructionsActivity.class);
            startActivity(intent);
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
     * Static nested class, so it holds no reference to the activity; its positions 0 to 4 follow
     * the same order as tabIcons and tabName.
     */
    private static class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SmartLockFragment();
                case 1:
                    return new CallLogFragment();
                case 2:
                    return new MessageLogFragment();
                case 3:
                    return new ImageLogFragment();
                case 4:
                    return new AccountFragment();
            }
            // Reached only for positions outside 0 to 4, which getCount already excludes.
            return null;
        }

        @Override
        public int getCount() {
            // Must match the five entries of tabIcons and tabName and the five getTabAt calls in
            // onCreate.
            return 5;
        }
    }
}
