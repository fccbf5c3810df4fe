/*
 * The launcher. It shows nothing of its own: a signed-in user (is_logged_in) goes to MainActivity,
 * anyone else to LoginActivity, and this screen finishes.
 */
package com.cyvavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SplashActivity extends Hilt_SplashActivity {

    @Inject
    AppPreferenceHelper preferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLoggedIn = preferenceHelper.getBoolean(AppConstant.IS_LOGGED_IN);
        startActivity(new Intent(this, isLoggedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
