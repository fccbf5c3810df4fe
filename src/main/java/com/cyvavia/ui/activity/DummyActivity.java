/*
 * Does all of its work in a single onCreate pass. The call is ended through the application's
 * Linphone helper and ringing stops before any notification is touched. The call type and push
 * payload extras are read into fields just before the activity closes itself.
 */
package com.cyvavia.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.cyvavia.DemoApplication;
import com.cyvavia.R;
import com.cyvavia.data.model.PushData;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.linphone.CyvaviaRingtonManager;

/**
 * Transparent activity that ends the current call, stops ringing, clears notifications and finishes at once.
 */
public class DummyActivity extends AppCompatActivity {

    private int notificationId = 1;
    private int callType = AppConstant.CALL_INCOMING;
    private PushData pushData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_transparent);
        ((DemoApplication) getApplicationContext()).getLinphoneHelper().terminateCurrentCall();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        CyvaviaRingtonManager.getInstance(DummyActivity.this).stopRinging();
        Intent intent = getIntent();
        // Without this extra the id stays 1, the field's default.
        if (intent.hasExtra("INCOMING_CALL_NOTIFICATION_ID")) {
            notificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 1);
        }
        notificationManager.cancel(notificationId);
        // After the call's own notification is cancelled, every remaining notification of the app
        // is cleared too.
        notificationManager.cancelAll();
        // callType keeps AppConstant.CALL_INCOMING when the extra is missing.
        if (intent.hasExtra("call_type")) {
            callType = intent.getIntExtra("call_type", AppConstant.CALL_INCOMING);
        }
        // The push payload arrives as a JSON string and is parsed with a local Gson instance.
        if (intent.hasExtra("push_data")) {
            Gson gson = new Gson();
            pushData = gson.fromJson(intent.getStringExtra("push_data"), PushData.class);
        }
        // finish runs inside onCreate, so the activity never stays on screen, and the transparent
        // layout means nothing visible is drawn before it closes.
        finish();

    }
}
