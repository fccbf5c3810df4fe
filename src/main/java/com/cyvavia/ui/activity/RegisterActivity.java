/*
 * Creates an account from the email, telephone and password the form takes. Every field is
 * required; an accepted registration opens SuccessScreenActivity with what succeeded and closes
 * this screen, while a refused one shows a message under the form. An offline device gets a toast
 * and sends nothing.
 */
package com.cyvavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvavia.R;
import com.cyvavia.data.model.RegisterResponse;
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
 * A single request; the form map built from the inputs is both validated and sent as the request
 * body.
 */
@AndroidEntryPoint
public class RegisterActivity extends Hilt_RegisterActivity {
    @Inject
    protected Context context;
    @Inject
    protected Retrofit retrofit;
    @Inject
    protected ToastMessage toastMessage;
    private EditText emailEt, telephoneEt, passwordEt;
    private TextView errorMessageTV;
    private ProgressBar progressBar;
    private WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        activityRef = new WeakReference<>(this);
        emailEt = findViewById(R.id.emailEt);
        telephoneEt = findViewById(R.id.telephoneEt);
        passwordEt = findViewById(R.id.passwordEt);
        errorMessageTV = findViewById(R.id.errorMessageTV);
        progressBar = findViewById(R.id.progressBar);
    }

    /**
     * Values are trimmed before they go into the map, so the empty check below also catches input
     * made only of spaces.
     */
    public void register(View view) {
        Map<String, String> registerInfoMap = new HashMap<>();
        registerInfoMap.put("email", emailEt.getText().toString().trim());
        registerInfoMap.put("telephone", telephoneEt.getText().toString().trim());
        registerInfoMap.put("password", passwordEt.getText().toString().trim());

        errorMessageTV.setVisibility(View.INVISIBLE);

        // containsValue("") finds any blank field; for example a telephone of "  " becomes ""
        // after the trim, and nothing is sent.
        if (registerInfoMap.containsValue("")) {
            showErrorMessage(getString(R.string.please_fill_in_all_required_fields));
            return;
        }
        // Checked after the field check, so an incomplete form shows the inline message even when
        // offline.
        if (!NetInfo.isOnline(context)) {
            toastMessage.showLongCustomToast(activityRef.get(), getString(R.string.no_internet_access), R.drawable.border_round_gray_bg);
            return;
        }
        // Hidden again in both callbacks.
        progressBar.setVisibility(View.VISIBLE);

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        apiInterface.registerUser(registerInfoMap).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Only the status is checked; unlike the login flow, the body is not read, so a
                // successful status with an empty body still counts as accepted.
                if (response.isSuccessful()) {
                    Intent intent = new Intent(context, SuccessScreenActivity.class);
                    intent.putExtra(AppConstant.TYPE, getString(R.string.register_success_title));
                    intent.putExtra(AppConstant.TEMP_SUCCESS, getString(R.string.register_success));
                    startActivity(intent);
                    // Finishing removes the form from the stack; the success screen then leads
                    // back to LoginActivity.
                    finish();
                } else {
                    showErrorMessage(getString(R.string.register_refused));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                // A network or parsing failure leaves the form filled in so the user can try
                // again.
                progressBar.setVisibility(View.GONE);
                showErrorMessage("Request failed, please try again.");
            }
        });
    }

    /**
     * Returns to whatever screen opened registration, which is LoginActivity when it came through
     * openRegister.
     */
    public void goBack(View view) {
        finish();
    }

    private void showErrorMessage(final String message) {
        errorMessageTV.setVisibility(View.VISIBLE);
        errorMessageTV.setText(message);
    }
}
