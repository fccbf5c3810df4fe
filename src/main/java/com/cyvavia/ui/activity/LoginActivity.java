/*
 * Signs the user in. The login click checks both fields and asks oauth/token for a password grant.
 * A granted token is stored with the email and password and used to read the user's own record,
 * whose app id and telephone are stored before is_logged_in is set; the SIP account is then
 * registered again with that app id, a push token stored before sign-in is uploaded, MainActivity
 * opens and this screen closes. An empty field or a refused grant shows a message under the form
 * and stays; an offline device gets a toast and sends nothing. Two links open RegisterActivity and
 * ForgotPasswordActivity.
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

import com.google.gson.Gson;
import com.cyvavia.R;
import com.cyvavia.data.model.RegisterResponse;
import com.cyvavia.data.model.TokenResponse;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.linphone.FirebaseMessaging;
import com.cyvavia.linphone.LinphoneHelper;
import com.cyvavia.utils.ConstantData;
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
 * The login runs as two chained requests, a token grant and then a read of the user's record; the
 * second starts only from the first one's success callback.
 */
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity {
    @Inject
    protected Context context;
    @Inject
    protected Gson gson;
    @Inject
    protected Retrofit retrofit;
    @Inject
    protected AppPreferenceHelper preferenceHelper;
    @Inject
    protected ToastMessage toastMessage;
    private EditText emailEt, passwordEt;
    private TextView errorMessageTV;
    private ProgressBar progressBar;
    /**
     * Used only to give the offline toast an Activity.
     */
    private WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        activityRef = new WeakReference<>(this);
        emailEt = findViewById(R.id.emailEt);
        passwordEt = findViewById(R.id.passwordEt);
        errorMessageTV = findViewById(R.id.errorMessageTV);
        progressBar = findViewById(R.id.progressBar);
    }

    /**
     * Both values are trimmed, and the trimmed password is the one sent and later stored.
     */
    public void login(View view) {
        String email = emailEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();

        // INVISIBLE rather than GONE, so the message area keeps its space and the form does not
        // shift when an error reappears.
        hideErrorMessage();

        // Because of the trim, a field holding only spaces, such as "   ", becomes "" and counts
        // as empty.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            showErrorMessage(getString(R.string.please_fill_in_all_required_fields));
            return;
        }
        // Checked after the field check, so an empty form shows the inline message even when
        // offline.
        if (!NetInfo.isOnline(context)) {
            toastMessage.showLongCustomToast(activityRef.get(), getString(R.string.no_internet_access), R.drawable.border_round_gray_bg);
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("grant_type", "password");
        param.put("username", email);
        param.put("password", password);

        // Stays visible through both requests; it is hidden in every failure branch and in the
        // second request's response, but not on the grant's success.
        progressBar.setVisibility(View.VISIBLE);

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        apiInterface.getTokenByUserPass(param).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                // A successful status with an empty body is treated as a refusal.
                if (response.isSuccessful() && response.body() != null) {
                    // The access token has to be stored before getUserInformation runs, because
                    // that method reads it back from preferences for its header.
                    preferenceHelper.setString(AppConstant.ACCESS_TOKEN, response.body().getAccessToken());
                    preferenceHelper.setString(AppConstant.REFRESH_TOKEN, response.body().getRefreshToken());
                    preferenceHelper.setString(AppConstant.EMAIL, email);
                    preferenceHelper.setString(AppConstant.PASSWORD, password);
                    getUserInformation(apiInterface);
                } else {
                    progressBar.setVisibility(View.GONE);
                    showErrorMessage(getString(R.string.login_refused));
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                showErrorMessage("Request failed, please try again.");
            }
        });
    }

    /**
     * Reads the signed-in user's record with the new token; only its success completes the login.
     */
    private void getUserInformation(ApiInterface apiInterface) {
        // The token comes from preferences, which the grant's callback has just filled.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        headerMap.put("Content-Type", "application/json");
        headerMap.put("X-Authorization", preferenceHelper.getString(AppConstant.ACCESS_TOKEN));

        apiInterface.getMyUserInformation(headerMap).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                // Hidden before branching, so it is gone whether the record read succeeds or not.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // IS_LOGGED_IN is set only after the record arrives; if this request fails,
                    // the tokens stay stored but SplashActivity still sends the user to
                    // LoginActivity.
                    preferenceHelper.setString(AppConstant.APP_ID, String.valueOf(response.body().getAppId()));
                    preferenceHelper.setString(AppConstant.TELEPHONE, response.body().getTelephone());
                    preferenceHelper.setBoolean(AppConstant.IS_LOGGED_IN, true);
                    // Runs after APP_ID and TELEPHONE are stored.
                    LinphoneHelper.addLinphoneProxyWithRegister();
                    // The push token is sent only if one was stored earlier; otherwise this step
                    // is skipped.
                    if (!TextUtils.isEmpty(preferenceHelper.getString(ConstantData.FCM_TOKEN)))
                        FirebaseMessaging.updateTokenValue(context, retrofit, gson, preferenceHelper);
                    startActivity(new Intent(context, MainActivity.class));
                    // Finishing keeps the login screen off the back stack under MainActivity.
                    finish();
                } else {
                    // Reached with the tokens already stored but without IS_LOGGED_IN, so the user
                    // stays signed out.
                    showErrorMessage(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                showErrorMessage("Request failed, please try again.");
            }
        });
    }

    /**
     * This screen is not finished here, so it stays below RegisterActivity and Back or the success
     * screen can return to it.
     */
    public void openRegister(View view) {
        startActivity(new Intent(context, RegisterActivity.class));
    }

    public void openForgotPassword(View view) {
        startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    private void showErrorMessage(final String message) {
        errorMessageTV.setVisibility(View.VISIBLE);
        errorMessageTV.setText(message);
    }

    private void hideErrorMessage() {
        errorMessageTV.setVisibility(View.INVISIBLE);
    }
}
