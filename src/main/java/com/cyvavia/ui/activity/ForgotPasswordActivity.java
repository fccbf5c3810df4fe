/*
 * Asks the server to send a password reset link to the email typed in. An empty email or one the
 * server does not know shows a message under the field; an accepted request opens
 * SuccessScreenActivity with what succeeded and closes this screen. An offline device gets a toast
 * and sends nothing.
 */
package com.cyvavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvavia.R;
import com.cyvavia.data.model.TokenResponse;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.utils.NetInfo;
import com.cyvavia.utils.ToastMessage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Hilt fills context, retrofit and toastMessage through the parent class before the body of
 * onCreate runs, so every handler below can use them.
 */
@AndroidEntryPoint
public class ForgotPasswordActivity extends Hilt_ForgotPasswordActivity {
    @Inject
    protected Context context;
    @Inject
    protected Retrofit retrofit;
    @Inject
    protected ToastMessage toastMessage;
    private EditText emailEt;
    private TextView errorMessageTV;
    private ProgressBar progressBar;
    /**
     * The toast helper gets the activity through this reference, which onCreate sets. A tap before
     * onCreate would find it null.
     */
    private WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        activityRef = new WeakReference<>(this);
        emailEt = findViewById(R.id.emailEt);
        errorMessageTV = findViewById(R.id.errorMessageTV);
        progressBar = findViewById(R.id.progressBar);
    }

    /**
     * Checks run in a fixed order: empty email, then connectivity, then the request. The spinner
     * therefore appears only for a request that is really sent.
     */
    public void resetPassword(View view) {
        String email = emailEt.getText().toString().trim();

        // Hidden at the start of each attempt, so an earlier error does not stay on screen while a
        // new request runs.
        errorMessageTV.setVisibility(View.INVISIBLE);

        // The email was trimmed above, so an email of only spaces counts as empty and sends
        // nothing.
        if (TextUtils.isEmpty(email)) {
            showErrorMessage(getString(R.string.please_fill_in_all_required_fields));
            return;
        }
        if (!NetInfo.isOnline(context)) {
            toastMessage.showLongCustomToast(activityRef.get(), getString(R.string.no_internet_access), R.drawable.border_round_gray_bg);
            return;
        }
        // The request carries a single "email" key holding the trimmed text.
        Map<String, String> param = new HashMap<>();
        param.put("email", email);

        progressBar.setVisibility(View.VISIBLE);

        // A new ApiInterface proxy is built from the shared Retrofit on each tap. Retrofit runs
        // these callbacks on the main thread on Android, so they can touch views directly.
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        apiInterface.resetForgotPassword(param).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Any 2xx status counts as success. The TokenResponse body is not read.
                if (response.isSuccessful()) {
                    Intent intent = new Intent(context, SuccessScreenActivity.class);
                    intent.putExtra(AppConstant.TYPE, getString(R.string.forgot_password_success_title));
                    // Reuses the email captured when the tap happened, formatted into the success
                    // text.
                    intent.putExtra(AppConstant.TEMP_SUCCESS, getString(R.string.forgot_password_success, email));
                    startActivity(intent);
                    // Finishing here means Back on the success screen does not return to this
                    // form.
                    finish();
                } else {
                    // Every non-2xx status shows the same refusal text, whatever the server sent.
                    showErrorMessage(getString(R.string.forgot_password_refused));
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Reached on network or conversion errors. This text is a literal, not a string
                // resource.
                showErrorMessage("Request failed, please try again.");
            }
        });
    }

    public void goBack(View view) {
        finish();
    }

    private void showErrorMessage(final String message) {
        errorMessageTV.setVisibility(View.VISIBLE);
        errorMessageTV.setText(message);
    }
}
