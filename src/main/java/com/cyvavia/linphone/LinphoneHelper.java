/*
 * Sets up a Linphone Core, registers a SIP account over TLS, and drives the incoming-call
 * experience: ringing and vibration through CyvaviaRingtonManager, audio mode and focus, launching
 * CallActivity with the push details, and cleanup when the call ends. The context, the core, the
 * listener and the call details live in static fields, so a constructor must run before any static
 * method that uses them. A push and a SIP INVITE may arrive in either order. newCall and the
 * listener share shouldStartCallFormCallState so that the call screen starts from whichever of the
 * two comes second.
 */
package com.cyvavia.linphone;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.cyvavia.R;
import com.cyvavia.data.model.MessageEvent;
import com.cyvavia.data.model.PushData;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.ui.activity.CallActivity;
import com.cyvavia.utils.AppConstants;
import com.cyvavia.utils.AppUtil;
import com.cyvavia.utils.Sample;

import org.greenrobot.eventbus.EventBus;
import org.linphone.core.Account;
import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.LogCollectionState;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

public class LinphoneHelper {


    /**
     * Replaced by a new core on each addLinphoneProxyWithRegister call, so references to an older
     * core are not updated.
     */
    public static Core mCore;
    private static Context context;
    private static AppPreferenceHelper appPreferenceHelper;
    private static PushData pushData;
    private static int callType;
    private static AudioManager mAudioManager;
    private static int notificationId;
    public static CoreListenerStub mCoreListener;
    private static String mUserCertsPath;
    /**
     * Per instance: requestAudioFocus asks only while this is false, and resetAudio abandons focus
     * only while it is true.
     */
    private boolean mAudioFocused = false;
    private static String basePath;

    /**
     * Stores the call details, enables Linphone log collection into the app's files directory, and
     * then runs init. basePath and mUserCertsPath must be set before init, because creating and
     * configuring the core reads both.
     */
    public LinphoneHelper(Context context, PushData pushData, int callType, int notificationId) {
        Log.d("LinphoneHelper", "LinphoneHelper: Called");
        LinphoneHelper.context = context;
        LinphoneHelper.pushData = pushData;
        LinphoneHelper.callType = callType;
        LinphoneHelper.notificationId = notificationId;
        appPreferenceHelper = new AppPreferenceHelper(context);
        basePath = context.getFilesDir().getAbsolutePath();
        Factory.instance().setLogCollectionPath(basePath);
        Factory.instance().enableLogCollection(LogCollectionState.Enabled);
        Factory.instance().setDebugMode(true, context.getString(R.string.app_name));
        mAudioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        mUserCertsPath = basePath + "/user-certs";
        init();
    }

    /**
     * Same setup without call details, so pushData, callType and notificationId keep whatever
     * static values they already had, which are null and 0 if never set.
     */
    public LinphoneHelper(Context context) {
        LinphoneHelper.context = context;
        appPreferenceHelper = new AppPreferenceHelper(context);
        basePath = context.getFilesDir().getAbsolutePath();
        Factory.instance().setLogCollectionPath(basePath);
        Factory.instance().enableLogCollection(LogCollectionState.Enabled);
        Factory.instance().setDebugMode(true, context.getString(R.string.app_name));
        mAudioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        mUserCertsPath = basePath + "/user-certs";
        init();
    }

    /**
     * Example: the push arrives while the core has 0 calls, so the flag is set and the listener
     * calls startNewCall on IncomingReceived. If the core already has 1 call, startNewCall runs
     * now and the flag is cleared so the listener does not start it a second time. Nothing happens
     * if CallActivity has already started or the core is null.
     */
    public void newCall(PushData pushData, int callType, int notificationId) {
        LinphoneHelper.pushData = pushData;
        LinphoneHelper.callType = callType;
        LinphoneHelper.notificationId = notificationId;
        Core core = LinphoneHelper.getCore();
        if (core != null) {
            if (core.getCallsNb() > 0) {
                if (!CallActivity.callActivityStarted) {
                    Log.d("linphoneHelper", "call started from newCall");

                    startNewCall();
                    shouldStartCallFormCallState = false;
                }
            } else if (core.getCallsNb() == 0) {
                if (!CallActivity.callActivityStarted) {
                    Log.d("linphoneHelper shouldStartCallFormCallState", String.valueOf(shouldStartCallFormCallState));
                    shouldStartCallFormCallState = true;
                }
            }
        }
    }

    /**
     * Read by this instance's listener, so newCall must run on the same LinphoneHelper whose init
     * built the current listener.
     */
    private boolean shouldStartCallFormCallState = false;

    /**
     * Relies on the static context, so it throws a NullPointerException if no constructor has run
     * yet.
     */
    public static void startRingingAndVibrating() {
        CyvaviaRingtonManager.getInstance(context.getApplicationContext()).playRinging(context.getApplicationContext());
        CyvaviaRingtonManager.getInstance(context).startVibrate();
    }

    public static void stopRingingAndVibrating() {
        CyvaviaRingtonManager.getInstance(context).stopVibrate();
        CyvaviaRingtonManager.getInstance(context).stopRinging();
    }


    private void init() {
        Log.d("linphoneHelper", "init ");
        // Built before the core is created, so the addListener call inside
        // addLinphoneProxyWithRegister registers this listener and not an older one.
        mCoreListener = new CoreListenerStub() {
            @Override
            public void onNetworkReachable(Core core, boolean reachable) {
                Log.d("linphoneHelper", "onNetworkReachable: " + reachable);
            }

            @Override
            public void onRegistrationStateChanged(
                    Core core, ProxyConfig cfg, RegistrationState state, String message) {
                if (state == RegistrationState.Ok) {
                    Log.d("linphoneHelper", "onRegistrationStateChanged: DONE");
                } else if (state == RegistrationState.Failed) {
                    Log.d("linphoneHelper", "onRegistrationStateChanged: Failed");
                } else if (state == RegistrationState.Cleared) {
                    Log.d("linphoneHelper", "onRegistrationStateChanged: Cleared");
                }
            }

            @Override
            public void onCallStateChanged(Core core, final Call call, Call.State state, String message) {
                Log.d("linphoneHelper", "onCallStateChanged: state +......." + state);
                Log.d("linphoneHelper", "onCallStateChanged: message +......." + message);
                // Early media counts as an incoming call too, so either state can start the call
                // screen once.
                if (state == Call.State.IncomingReceived || state == Call.State.IncomingEarlyMedia) {
                    Log.d("linphoneHelper shouldStartCallFormCallState", String.valueOf(shouldStartCallFormCallState));
                    if (shouldStartCallFormCallState) {
                        Log.d("linphoneHelper", "call started from IncomingCallState");
                        startNewCall();
                    }
                } else if (state == Call.State.Connected) {
                    stopRingingAndVibrating();
                    changeAudioStream();
                } else if (state == Call.State.Error || state == Call.State.Released) {
                    shouldStartCallFormCallState = false;
                    resetAudio();
                    stopRingingAndVibrating();
                } else if (state == Call.State.End) {
                    clearUp();
                    // Run the cleanup again a bit later, unless a new call has come in meanwhile
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (core.getCallsNb() == 0) {
                            clearUp();
                        }
                    }, 3000);
                }
            }
        };
        // configureCore dereferences mCore, so it must follow the core creation here.
        addLinphoneProxyWithRegister();
        configureCore();
    }

    /**
     * Posts an "end_call" MessageEvent on the default EventBus so subscribers such as the call
     * screen can close.
     */
    private void clearUp() {
        shouldStartCallFormCallState = false;
        stopRingingAndVibrating();
        resetAudio();
        clearCallNotification();
        MessageEvent event = new MessageEvent();
        event.setMessage("end_call");
        EventBus.getDefault().post(event);
        clearCallNotification();
    }

    /**
     * Cancels the notification with the fixed id 1.
     */
    private void clearCallNotification() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
    }

    /**
     * The loop keeps going after routing to the earpiece but returns after routing to the speaker.
     * Example: devices [Earpiece, Speaker] route to the earpiece and then to the speaker, ending
     * on the speaker. No routing happens when there is no current call.
     */
    private void changeAudioStream() {
        if (mAudioManager == null) {
            mAudioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        }
        setAudioManagerInCallMode();
        requestAudioFocus(AudioManager.STREAM_VOICE_CALL);
        if (getCore() == null) {
            return;
        }
        AudioDevice[] audioDevices = getCore().getAudioDevices();
        for (AudioDevice d : audioDevices) {
            if (d.getType() == AudioDevice.Type.Speaker) {
                if (getCore().getCurrentCall() != null) {
                    AudioRouteUtils.Companion.routeAudioToSpeaker();
                    return;
                }
            } else if (d.getType() == AudioDevice.Type.Earpiece) {
                if (getCore().getCurrentCall() != null) {
                    AudioRouteUtils.Companion.routeAudioToEarpiece();
                }
            }
        }
    }

    /**
     * Puts the audio manager in ringtone mode and requests focus on the ring stream before
     * ringing, then opens CallActivity with the stored push data and notification id.
     */
    public void startNewCall() {
        if (mAudioManager == null) {
            mAudioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        }
        mAudioManager.setMode(AudioManager.MODE_RINGTONE);
        requestAudioFocus(AudioManager.STREAM_RING);
        startRingingAndVibrating();
        sendCallToActivity(notificationId, pushData);
    }


    /**
     * No focus listener is passed. A denied request leaves the flag false, so the next call
     * retries. Once focus is granted for the ring stream, the later voice-call request from
     * changeAudioStream is skipped until resetAudio clears the flag.
     */
    private void requestAudioFocus(int stream) {
        if (!mAudioFocused) {
            int res = mAudioManager.requestAudioFocus(null, stream, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
            Log.d("[Audio Manager] Audio focus requested: ", (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? "Granted" : "Denied"));
            if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) mAudioFocused = true;
        }
    }

    /**
     * Returns early when the mode is already in-communication, so repeated Connected events do not
     * set the mode again.
     */
    private void setAudioManagerInCallMode() {
        if (mAudioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            Log.w("[Audio Manager] already in MODE_IN_COMMUNICATION, ", "skipping...");
            return;
        }
        Log.d("[Audio Manager] Mode: ", "MODE_IN_COMMUNICATION");
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * Focus is kept while any call remains, so ending one of two calls leaves it held. The audio
     * mode is not changed here.
     */
    private void resetAudio() {
        if (getCore() == null) return;

        if (getCore().getCallsNb() == 0) {
            if (mAudioFocused) {
                int res = mAudioManager.abandonAudioFocus(null);
                Log.d("[Audio Manager] Audio focus released a bit later: ", (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? "Granted" : "Denied"));
                mAudioFocused = false;
            }
        }
    }


    /**
     * Registers the static listener again, for example after onDestroy removed it.
     */
    public static void addCoreListener() {
        if (mCore != null) {
            mCore.addListener(mCoreListener);
        }
    }

    /**
     * Creates and starts a new core from the rc files under basePath, attaches the current
     * listener, sets its network and media options, and then hands the account to
     * AppUtil.addProxyConfig with TLS transport.
     */
    public static void addLinphoneProxyWithRegister() {
        mCore = null;

        mCore = Factory.instance().createCore(basePath + "/.linphonerc_default", basePath + "/linphonerc_factory", context);
        mCore.addListener(mCoreListener);
        mCore.start();

        mCore.setIpv6Enabled(false);
        try {
            // If the package lookup throws NameNotFoundException, the user agent is simply left
            // unset.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            mCore.setUserAgent("USER_AGENT", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }

        mCore.setKeepAliveEnabled(true);

        mCore.setRingDuringIncomingEarlyMedia(false);
        mCore.setRing("");
        mCore.setMicEnabled(true);
        mCore.setAdaptiveRateControlEnabled(true);
        mCore.setNetworkReachable(true);

        mCore.setWifiOnlyEnabled(false);
        mCore.setDnsSearchEnabled(true);
        mCore.setDnsSrvEnabled(true);
        mCore.setLimeX3DhEnabled(true);


        mCore.refreshRegisters();
        mCore.setSipNetworkReachable(true);

        mCore.setMediaNetworkReachable(true);
        // Removes earlier credentials and proxy configs before the new account is added below.
        mCore.clearAllAuthInfo();
        mCore.clearProxyConfig();

        // SIP username and password are both derived from the app id
        String sipCredential = "1" + appPreferenceHelper.getString("app_id");
        String server = "sip.service.example:5060";
        String username = sipCredential;
        String pass = sipCredential;
        Log.d("LinphoneHelper", "SIP account configured");
        AppUtil.addProxyConfig(username,
                pass,
                server,
                TransportType.Tls
        );
    }

    /**
     * Requires mCore to be non-null. It sets the ZRTP secrets file and the user certificate
     * directory under basePath.
     */
    private static synchronized void configureCore() {
        mCore.setZrtpSecretsFile(basePath + "/zrtp_secrets");
        mCore.setUserCertificatesPath(mUserCertsPath);
        mCore.migrateLogsFromRcToDb();
    }


    /**
     * The second setAction replaces the first, so the intent's action is "ACTION_INCOMING_CALL".
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context. Example: protocol
     * "RTMP" gives type 2, "http" gives 1, anything else gives 0, and with no pushData no push
     * extras or type are added.
     */
    private static void sendCallToActivity(int notificationId, PushData pushData) {
        Sample sample = AppConstants.testSample(pushData != null ? pushData.getStream_url() : null);

        Intent launchIntent = new Intent(context, CallActivity.class);
        launchIntent.putExtra("call_type", callType);
        launchIntent.putExtra("prefer_extension_decoders", false);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setAction("ACTION_INCOMING_CALL");
        launchIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (pushData != null) {
            launchIntent.putExtra("push_data", new Gson().toJson(pushData));
            launchIntent.putExtra("url", pushData.getStream_url());
            if (pushData.getProtocol().equalsIgnoreCase("http")) {
                launchIntent.putExtra("type", 1);
            } else if (pushData.getProtocol().equalsIgnoreCase("rtmp")) {
                launchIntent.putExtra("type", 2);
            } else {
                launchIntent.putExtra("type", 0);
            }
        }
        sample.addToIntent(launchIntent);
        context.startActivity(launchIntent);
    }


    /**
     * Returns mCore as it is, including null before any core has been created.
     */
    public static Core getCore() {
        if (mCore == null) {
            return null;
        }
        return mCore;
    }

    /**
     * Instance-side accessor giving the same result as getCore.
     */
    public Core getMCore(){
        if(mCore==null) {
            return null;
        }
        return mCore;
    }

    /**
     * Setting expires to 0 between edit and done makes the account unregister from the server.
     * Credentials and proxy configs are then removed from the core.
     */
    public static void resetExistingAccount() {
        if (mCore != null) {
            ProxyConfig proxyConfig = mCore.getDefaultProxyConfig();
            if (proxyConfig != null) {
                proxyConfig.edit();
                proxyConfig.setExpires(0);
                proxyConfig.done();
            }
            mCore.clearAllAuthInfo();
            mCore.clearProxyConfig();
        }
    }


    /**
     * Accepts the current call using parameters built from that call. It does nothing when the
     * core is null or has no calls.
     */
    public static void accept() {
        Core core = getCore();
        if (core != null && core.getCallsNb() > 0) {
            Call mCall = core.getCurrentCall();
            CallParams params = getCore().createCallParams(mCall);
            if (mCall != null) {
                mCall.acceptWithParams(params);
            }
        }
    }

    /**
     * Falls back to the first call in the list when there is no current call, for example when the
     * only call is paused.
     */
    public void terminateCurrentCall() {
        Core core = getCore();
        if (core != null && core.getCallsNb() > 0) {
            Call mCall = core.getCurrentCall();
            if (mCall == null) {
                if (core.getCalls().length > 0) {
                    core.getCalls()[0].terminate();
                    return;
                }
            } else {
                mCall.terminate();
            }
        }
    }

    /**
     * Unregisters the account first, then ends one call: the current call, or else the first in
     * the list. Removing the listener afterwards means later state changes no longer trigger
     * cleanup. It also sets CallActivity's cut-call flag.
     */
    public static void onDestroy() {
        LinphoneHelper.resetExistingAccount();
        Core core = getCore();
        if (core != null && core.getCallsNb() > 0) {
            Call mCall = core.getCurrentCall();
            if (mCall == null) {
                mCall = core.getCalls()[0];
            }
            mCall.terminate();
        }
        if (mCore != null) {
            mCore.removeListener(mCoreListener);
        }
        CallActivity.isCallCutFromCallActivity = true;
    }

    /**
     * Looks only at the first account and refreshes registration only when that account's state is
     * Failed.
     */
    public static void refreshRegistersWhenNotActive() {
        Core core = getCore();
        if (core != null) {
            if (core.getAccountList().length > 0) {
                Account account = core.getAccountList()[0];
                if (account.getState() == RegistrationState.Failed) {
                    core.refreshRegisters();
                }
            }
        }
    }
}
