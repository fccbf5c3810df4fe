/*
 * Tells the user what succeeded: the heading comes from the AppConstant.TYPE extra and the text
 * from AppConstant.TEMP_SUCCESS. Its one button, like Back, leads back to LoginActivity.
 */
package com.cyvavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvavia.R;
import com.cyvavia.data.sharedpreference.AppConstant;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SuccessScreenActivity extends Hilt_SuccessScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_screen);
        ((TextView) findViewById(R.id.successTitle)).setText(getIntent().getStringExtra(AppConstant.TYPE));
        ((TextView) findViewById(R.id.successMessage)).setText(getIntent().getStringExtra(AppConstant.TEMP_SUCCESS));
    }

    public void goToLogin(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        // LoginActivity may still be below this screen; CLEAR_TOP returns to it instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        goToLogin(null);
    }
}
