/*
 * Receives Firebase push messages and device token changes for a logged-in user and turns them
 * into incoming-call handling. onMessageReceived waits three seconds on the main thread and then
 * reads the action. REFRESH schedules background token work. A CALL push that is still fresh rings
 * the device and either posts a full-screen call notification or hands the call to LinphoneHelper.
 * MISS_CALL on a locked screen stops the ringing. onNewToken saves each new token in
 * AppPreferenceHelper and, when the user is logged in and online, posts it to the server through
 * the injected Retrofit. The "is_logged_in" preference gates both paths.
 */
package com.cyvavia.linphone;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.cyvavia.DemoApplication;
import com.cyvavia.R;
import com.cyvavia.data.model.InstanceResponse;
import com.cyvavia.data.model.PushData;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.ui.activity.CallActivity;
import com.cyvavia.ui.activity.DummyActivity;
import com.cyvavia.ui.activity.MainActivity;
import com.cyvavia.utils.AccessTokenUpdateWorker;
import com.cyvavia.utils.AppConstants;
import com.cyvavia.utils.ConstantData;
import com.cyvavia.utils.NetInfo;
import com.cyvavia.utils.ParsePushData;
import com.cyvavia.utils.Sample;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Hilt fills the three public fields below through the Hilt_FirebaseMessaging superclass before
 * the messaging callbacks run; field injection requires them to stay non-private.
 */
@AndroidEntryPoint
public class FirebaseMessaging extends Hilt_FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";

    /**
     * Used only by updateTokenValue to create the ApiInterface client.
     */
    @Inject
    public Retrofit retrofit;
    /**
     * Serialises the token request body, while the push intents below each build their own new
     * Gson().
     */
    @Inject
    public Gson gson;
    /**
     * Holds the login flag, the saved FCM token and the access token that this service reads.
     */
    @Inject
    public AppPreferenceHelper preferenceHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // The whole handler runs as a Runnable on the main looper 3000 ms after delivery, so every
        // branch below, including the keyguard and task checks, sees the device state at that
        // later moment and runs on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            Log.d(TAG, "[Push Notification] Received");
            Log.d(TAG, "LIVE STATUS:" + getAppStatus());

            Log.d(TAG, " Data :" + remoteMessage.getData());

            // ParsePushData builds the typed payload, and its getAction() drives the CALL and
            // MISS_CALL branches below. The raw action string read next only decides whether to
            // act at all and whether the push is REFRESH.
            PushData pushData = ParsePushData.getParseData(remoteMessage);

            // "action" wins over "click_action" when both keys exist; with neither key, action
            // stays empty and the push is ignored.
            String action = "";
            if (remoteMessage.getData().containsKey("action"))
                action = remoteMessage.getData().get("action");
            else if (remoteMessage.getData().containsKey("click_action"))
                action = remoteMessage.getData().get("click_action");

            // Nothing happens for a logged-out user, not even for REFRESH.
            boolean isLoggedIn = preferenceHelper.getBoolean("is_logged_in");
            if (isLoggedIn && !TextUtils.isEmpty(action))
                if (action.equalsIgnoreCase("REFRESH")) {
                    callTokenRefresh();
                } else {
                    // Converted to seconds so it can be compared with the push timestamp; for
                    // example, 12,345,678 ms becomes 12,345 s.
                    long timeStampCurrent = System.currentTimeMillis() / 1000;
                    long timeStampPushReceived = 0;
                    // An unparsable timestamp, or a null one, makes parseLong throw
                    // NumberFormatException and leaves the value at 0, and 0 counts below as
                    // always fresh, so such a CALL is still handled.
                    try {
                        timeStampPushReceived = Long.parseLong(pushData.getTimestamp());

                    } catch (NumberFormatException e) {

                    }

                    // From Android 10, apps in the background are limited in starting activities.
                    // This branch therefore relies on notifications, except when the app's own
                    // task is in front.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Locked screen: a fresh CALL always gets the full-screen notification and
                        // ringing, whatever the foreground state; the isBackground check here only
                        // logs.
                        if (((KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
                            if (pushData.getAction().equalsIgnoreCase("CALL")) {
                                // Freshness rule shared by all three CALL paths, with both sides
                                // in seconds: handle the call if no timestamp was parsed, or if
                                // the push time plus ConstantData.TIME_COUNT_TILL_PUSH_RECEIVED is
                                // still later than now. Older pushes are dropped silently.
                                if (timeStampPushReceived == 0 || timeStampPushReceived + ConstantData.TIME_COUNT_TILL_PUSH_RECEIVED > timeStampCurrent) {
                                    if (DemoApplication.isBackground) {
                                        Log.d("Firebase message", "isBackground: YES");
                                    } else {
                                        Log.d("Firebase message", "isBackground: NO ");
                                    }
                                    sendNotification(getApplicationContext(), pushData, MainActivity.class, 1);
                                    LinphoneHelper.startRingingAndVibrating();
                                }
                            } else {
                                // MISS_CALL is acted on only here, with the screen locked; the
                                // other branches ignore it.
                                if (pushData.getAction().equalsIgnoreCase("MISS_CALL")) {
                                    LinphoneHelper.stopRingingAndVibrating();
                                }
                            }

                        } else {
                            if (pushData.getAction().equalsIgnoreCase("CALL")) {
                                if (timeStampPushReceived == 0 || timeStampPushReceived + ConstantData.TIME_COUNT_TILL_PUSH_RECEIVED > timeStampCurrent) {

                                    Log.d("TAG", "getAppStatus(): " + getAppStatus());
                                    // Ringing starts before the route is chosen, so it sounds on
                                    // both the notification path and the direct-call path.
                                    LinphoneHelper.startRingingAndVibrating();
                                    // getAppStatus returning true means some recent task shows one
                                    // of this app's activities on top. Only then does
                                    // DemoApplication.isBackground choose between the notification
                                    // and a direct call.
                                    if (getAppStatus()) {

                                        if (DemoApplication.isBackground) {
                                            sendNotification(getApplicationContext(), pushData, MainActivity.class, 1);
                                        } else {
                                            sendCallToActivity(1, pushData);
                                        }

                                    } else {
                                        sendNotification(getApplicationContext(), pushData, MainActivity.class, 1);
                                    }
                                }


                            }
                        }

                    } else {
                        // Below Android 10, a fresh CALL goes straight to LinphoneHelper, without
                        // a notification and without the explicit startRingingAndVibrating call
                        // used above.
                        if (pushData.getAction().equalsIgnoreCase("CALL")) {

                            if (timeStampPushReceived == 0 || timeStampPushReceived + ConstantData.TIME_COUNT_TILL_PUSH_RECEIVED > timeStampCurrent) {
                                sendCallToActivity(1, pushData);
                            }

                        }
                    }
                }
        }, 3000);
    }

    /**
     * Queues a one-off AccessTokenUpdateWorker that runs once a network connection exists.
     * Requests are enqueued rather than made unique, so two REFRESH pushes queue two runs, all
     * carrying the same tag.
     */
    private void callTokenRefresh() {
        WorkManager mWorkManager = WorkManager.getInstance(getApplicationContext());
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest tokenRefreshRequest = new OneTimeWorkRequest.Builder(AccessTokenUpdateWorker.class)
                .addTag("ACCESS_TOKEN_SYNC_DATA")
                .setConstraints(constraints)
                .build();
        mWorkManager.enqueue(tokenRefreshRequest);
    }

    /**
     * Returns true when any of up to ten tasks reported by getRunningTasks has a top activity
     * whose class name contains "com.cyvavia"; an empty list gives false.
     */
    private boolean getAppStatus() {
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);

        if (!tasks.isEmpty()) {
            boolean isActivityFound = false;
            for (ActivityManager.RunningTaskInfo info : tasks) {
                if (info.topActivity != null && info.topActivity.getClassName() != null) {
                    Log.d("taskInfo", "taskInfo: " + info.topActivity.getClassName());
                    if (info.topActivity.getClassName().contains("com.cyvavia")) {
                        isActivityFound = true;
                        break;
                    }
                }
            }
            // Reached only when the loop found no match; it looks again at the first task alone.
            if (!isActivityFound) {
                ActivityManager.RunningTaskInfo firstTask = tasks.get(0);
                if (firstTask.topActivity != null) {
                    if (firstTask.topActivity.getClassName().contains("com.cyvavia"))
                        isActivityFound = true;
                }
            }

            return isActivityFound;
        } else return false;

    }


    /**
     * On Android 10 and later, shows a high-priority call notification on channel
     * "com.cyvavia_notification_id", with a full-screen intent from openScreen. On older releases
     * it calls sendCallToActivity directly instead.
     */
    private void showFullScreenCallNotification(int callType, PushData pushData) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build();
            String notificationChannelId = "com.cyvavia" + "_notification_id";
            String notificationName = "com.cyvavia" + "_notification_name";
            // The channel is created only on the first call; later calls find it and reuse it as
            // is.
            if (mNotificationManager.getNotificationChannel(notificationChannelId) == null) {
                mNotificationManager.createNotificationChannel(new NotificationChannel(
                        notificationChannelId, notificationName, NotificationManager.IMPORTANCE_HIGH));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationChannelId);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(pushData.getBody() + " from " + pushData.getDescription())
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setFullScreenIntent(openScreen(1, pushData), true)
                    .setAutoCancel(true)
                    .setOngoing(true);

            // Id 1 is the same id sendNotification uses, so either notification replaces the
            // other.
            mNotificationManager.notify(1, builder.build());
        } else {
            sendCallToActivity(1, pushData);
        }
    }

    /**
     * Builds the PendingIntent that opens MainActivity with the call payload: the push as JSON,
     * the stream URL, and a "type" of 1 for http, 2 for rtmp, or 0 plus the Sample extras for any
     * other protocol. Setting ACTIVITY_OPEN_FROM_NOTIFICATION first marks the launch as coming
     * from a notification.
     */
    private PendingIntent openScreen(int notificationId, PushData pushData) {
        ConstantData.ACTIVITY_OPEN_FROM_NOTIFICATION = true;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.putExtra("call_type", AppConstant.CALL_ACCEPTED);
        if (pushData != null) {
            intent.putExtra("push_data", new Gson().toJson(pushData));
            intent.putExtra("url", pushData.getStream_url());
            if (pushData.getProtocol().equalsIgnoreCase("http")) {
                intent.putExtra("type", 1);
            } else if (pushData.getProtocol().equalsIgnoreCase("rtmp"))
                intent.putExtra("type", 2);
            else {
                AppConstants.testSample(pushData.getStream_url()).addToIntent(intent);
                intent.putExtra("type", 0);
            }
        }

        // A random request code keeps each PendingIntent distinct instead of matching and updating
        // an earlier one. FLAG_IMMUTABLE is used from Android 12, where a mutability flag is
        // required; older releases use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(Context context, PushData pushData, Class activity, int notificationId) {
        // Builds three targets from one payload. Reject opens DummyActivity, Accept opens
        // CallActivity with call_type 2, and tapping the body or the full-screen intent opens
        // CallActivity with call_type 1.
        ConstantData.ACTIVITY_OPEN_FROM_NOTIFICATION = true;

        Intent declineIntent = new Intent(this, DummyActivity.class);
        declineIntent.setAction(Intent.ACTION_MAIN);
        declineIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // This second setAction replaces ACTION_MAIN, so the intent's action ends up as
        // "ACTION_INCOMING_CALL"; the same holds for the two CallActivity intents below.
        declineIntent.setAction("ACTION_INCOMING_CALL");
        declineIntent.putExtra("push_data", new Gson().toJson(pushData));
        declineIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        declineIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        declineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        declineIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Computed once from the stream URL, then added to both CallActivity intents.
        Sample current = AppConstants.testSample(pushData.getStream_url());
        Intent intentAccept = new Intent(this, CallActivity.class);
        intentAccept.putExtra("call_type", AppConstant.CALL_ACCEPTED);
        intentAccept.setAction(Intent.ACTION_MAIN);
        intentAccept.addCategory(Intent.CATEGORY_LAUNCHER);
        intentAccept.setAction("ACTION_INCOMING_CALL");
        intentAccept.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intentAccept.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentAccept.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intentAccept.putExtra("push_data", new Gson().toJson(pushData));
        intentAccept.putExtra("url", pushData.getStream_url());
        // The protocol mapping matches openScreen, compared without case: "http" gives 1, "rtmp"
        // gives 2, and anything else gives 0.
        if (pushData.getProtocol().equalsIgnoreCase("http")) {
            intentAccept.putExtra("type", 1);
        } else if (pushData.getProtocol().equalsIgnoreCase("rtmp"))
            intentAccept.putExtra("type", 2);
        else {
            intentAccept.putExtra("type", 0);
        }
        current.addToIntent(intentAccept);


        Intent intentVideo = new Intent(this, CallActivity.class);
        intentVideo.putExtra("call_type", AppConstant.CALL_INCOMING);
        intentVideo.setAction(Intent.ACTION_MAIN);
        intentVideo.addCategory(Intent.CATEGORY_LAUNCHER);
        intentVideo.setAction("ACTION_INCOMING_CALL");
        intentVideo.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intentVideo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentVideo.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intentVideo.putExtra("push_data", new Gson().toJson(pushData));
        intentVideo.putExtra("url", pushData.getStream_url());
        if (pushData.getProtocol().equalsIgnoreCase("http")) {
            intentVideo.putExtra("type", 1);
        } else if (pushData.getProtocol().equalsIgnoreCase("rtmp"))
            intentVideo.putExtra("type", 2);
        else {
            intentVideo.putExtra("type", 0);
        }
        current.addToIntent(intentVideo);

        // Each of the three PendingIntents gets its own random request code so they do not
        // collapse into one another, with the same Android 12 mutability split as openScreen.
        PendingIntent callPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            callPendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intentAccept, PendingIntent.FLAG_IMMUTABLE);
        } else {
            callPendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intentAccept, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        PendingIntent declinePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            declinePendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), declineIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            declinePendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), declineIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        PendingIntent callPendingIntentType1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            callPendingIntentType1 = PendingIntent.getActivity(context, new Random().nextInt(), intentVideo, PendingIntent.FLAG_IMMUTABLE);
        } else {
            callPendingIntentType1 = PendingIntent.getActivity(context, new Random().nextInt(), intentVideo, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channel id "10003" must match the channel created below on Android 8 and later. Both the
        // content intent and the full-screen intent point to the call_type 1 target.
        Notification notification = new NotificationCompat.Builder(context, "10003")
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(pushData.getTitle())
                .setAutoCancel(true)
                .setSound(null)
                .setContentText(pushData.getBody() + " from " + pushData.getDescription())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
                .setContentIntent(callPendingIntentType1)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis())
                .setFullScreenIntent(callPendingIntentType1, true)
                .addAction(R.drawable.icon_reject_call, "Reject", declinePendingIntent)
                .addAction(R.drawable.accept, "Accept", callPendingIntent)
                .setChannelId("10003").build();
        // Assigning rather than combining replaces any flags the builder set, leaving
        // FLAG_AUTO_CANCEL as the only one.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

// Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel whose id already exists keeps the settings the user gave it, so
            // repeating this on every call is harmless.
            NotificationChannel notificationChannel = new NotificationChannel("10003", "cyvavia_call", NotificationManager.IMPORTANCE_HIGH);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);

        }

        // Id 1 again, so a new call notification replaces any earlier one from this service.
        notificationManager.notify(1, notification);
    }

    /**
     * The token is stored even when the user is logged out, so that sign-in (LoginActivity) can
     * upload it later; only a logged-in user triggers the upload here.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d("FCM:", "FireBase_TOKEN: " + token);
        preferenceHelper.setString(ConstantData.FCM_TOKEN, token);
        boolean isLoggedIn = preferenceHelper.getBoolean("is_logged_in");
        if (!isLoggedIn)
            return;
        updateTokenValue(this, retrofit, gson, preferenceHelper);
    }

    /**
     * Posts the stored token to the server with the access token in X-Authorization. When offline
     * it returns without retrying, and the callback only logs success or failure. LoginActivity
     * calls it too, once the user has signed in.
     */
    public static void updateTokenValue(Context context, Retrofit retrofit, Gson gson, AppPreferenceHelper preferenceHelper) {
        if (!NetInfo.isOnline(context)) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("X-Authorization", preferenceHelper.getString("access_token"));


        Map<String, String> data = new HashMap<>();
        data.put("app_name", "video");
        data.put("app_version", "2.3.4");
        data.put("firebase_token", preferenceHelper.getString(ConstantData.FCM_TOKEN));
        // Sends an empty player_id when OneSignal has no device state yet.
        data.put("player_id", OneSignal.getDeviceState() != null ? OneSignal.getDeviceState().getUserId() : "");
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        // The body is the map serialised into a single JSON string.
        Call<InstanceResponse> call = apiInterface.updateTokenValue(headers, gson.toJson(data));

        call.enqueue(new Callback<InstanceResponse>() {
            @Override
            public void onResponse(@NonNull Call<InstanceResponse> call, @NonNull Response<InstanceResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("FCM", "Token Updated to server");
                } else {
                    Log.d("FCM", "Token Update to server failed");
                }
            }

            @Override
            public void onFailure(Call<InstanceResponse> call, Throwable t) {
                Log.d("FCM", "Token Update to server failed");
            }
        });
    }

    /**
     * Hands the call to the app-wide LinphoneHelper held by DemoApplication, so the application
     * context must be a DemoApplication. Registration is refreshed first; then newCall receives
     * the payload, call type 1 and the notification id.
     */
    private void sendCallToActivity(int notificationId, PushData pushData) {
        Log.d("LinphoneHelper", "LinphoneHelper: " + LinphoneHelper.getCore());

        LinphoneHelper linphoneHelper = ((DemoApplication) getApplicationContext()).getLinphoneHelper();
        LinphoneHelper.refreshRegistersWhenNotActive();
        linphoneHelper.newCall(pushData, AppConstant.CALL_INCOMING, notificationId);
    }


}
