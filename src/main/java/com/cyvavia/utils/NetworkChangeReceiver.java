/*
 * Receives connectivity broadcasts and logs whether the device is online after the change.
 */
package com.cyvavia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("NetworkChangeReceiver", "online: " + NetInfo.isOnline(context));
    }
}
