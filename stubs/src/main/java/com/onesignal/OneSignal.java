/*
 * Stand-in for the OneSignal push SDK (com.onesignal), whose server cannot be reached here: it
 * keeps the context and app id it is given and logs them. The device never registers with the
 * push server, so there is no device state: getDeviceState() answers null, as the SDK does
 * before its first registration.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    private static final String TAG = "OneSignal";
    private static Context appContext;
    private static String appId;

    /** What the push server answers on registering a device; never received here. */
    public static class OSDeviceState {

        private String userId;

        public String getUserId() {
            return userId;
        }
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        Log.i(TAG, "initWithContext " + appContext.getPackageName());
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        Log.i(TAG, "setAppId " + appId + ": push server not reachable, device not registered");
    }

    public static OSDeviceState getDeviceState() {
        return null;
    }
}
