/*
 * Lets a signed-in user change the account password by entering the current password and the new
 * one twice. changePasswordSubmit reads and trims the three fields into instance state, checks
 * them locally and only then calls updateUserInfo. updateUserInfo checks connectivity, builds JSON
 * headers with the stored access token and sends the three values through Retrofit. When the
 * server reports success, the asynchronous callback hides the progress bar, stores the new
 * password in preferences and closes the screen. Otherwise it shows an error line whose text
 * depends on the HTTP status.
 */
package com.cyvavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyvavia.R;
import com.cyvavia.data.model.RegisterResponse;
import com.cyvavia.data.remote.ApiClient;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.databinding.ActivityChangePasswordBinding;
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

@AndroidEntryPoint
public class ChangePasswordActivity extends Hilt_ChangePasswordActivity {
    /**
     * Filled by changePasswordSubmit and read later by updateUserInfo and its callback, so the
     * values sent and stored are the ones that passed the checks.
     */
    private String currentPassword, newPassword, confirmNewPassword;
    @Inject
    protected AppPreferenceHelper preferenceHelper;
    @Inject
    protected Context context;
    @Inject
    protected ToastMessage toastMessage;
    private ActivityChangePasswordBinding binding;
    /**
     * A weak handle to this activity, passed to the toast helper in place of a strong reference.
     */
    private WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityRef = new WeakReference<>(this);
    }

    public void goBack(View view) {
        finish();
    }

    public void changePasswordSubmit(View view) {

        currentPassword = binding.currentPasswordEt.getText().toString().trim();
        newPassword = binding.newPasswordEt.getText().toString().trim();
        confirmNewPassword = binding.confirmNewPasswordEt.getText().toString().trim();

        // Clears any earlier error before checking, so a failed check shows only its own message.
        hideErrorMessage();

        // Because the text is trimmed above, input made only of spaces counts as empty. The checks
        // run in field order and stop at the first failure.
        if (TextUtils.isEmpty(currentPassword)) {
            showErrorMessage(getString(R.string.please_fill_in_all_required_fields));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {

            showErrorMessage(getString(R.string.please_fill_in_all_required_fields));
            return;
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {

            showErrorMessage(getString(R.string.please_fill_in_all_required_fields));
            return;
        }

        // The comparison is exact and case-sensitive after trimming: "abc " matches "abc", but
        // "Abc" does not.
        if (!newPassword.equals(confirmNewPassword)) {
            showErrorMessage(getString(R.string.new_password_and_confirm_password));
            return;
        }
        updateUserInfo();
    }

    private void updateUserInfo() {

        // Without a connection nothing is sent and the progress bar is never shown.
        if (!NetInfo.isOnline(getApplication())) {
            toastMessage.showLongCustomToast(activityRef.get(), getString(R.string.no_internet_access), R.drawable.border_round_gray_bg);
            return;
        }
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        headerMap.put("Content-Type", "application/json");
        // The token saved in preferences goes in the X-Authorization header.
        headerMap.put("X-Authorization", preferenceHelper.getString("access_token"));

        Map<String, String> userInfoMap = new HashMap<>();
        userInfoMap.put("current_password", currentPassword);
        userInfoMap.put("new_password", newPassword);
        userInfoMap.put("new_password_confirmation", confirmNewPassword);

        if (binding != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        Retrofit retrofit = ApiClient.getApiClient();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<RegisterResponse> call = apiInterface.updateUserInformation(userInfoMap, headerMap);

        // Retrofit runs the request off the main thread and, on Android, delivers these callbacks
        // on the main thread, so the view updates inside them run on the UI thread.
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {

                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }

                if (response.isSuccessful()) {

                    // Success is decided by the body's message text, compared ignoring case, not
                    // by the status code alone.
                    if (response.body().getMessage().equalsIgnoreCase("Success")) {

                        // The saved password is replaced only after the server confirms the
                        // change, and then the screen closes.
                        preferenceHelper.setString("password", newPassword);
                        finish();
                    } else {
                        showErrorMessage(getString(R.string.something_went_wrong));
                    }
                } else {

                    if (binding != null) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                    
                    // Status 422 is shown as a wrong current password. Every other error status
                    // gets the generic message.
                    if (response.code() == 422) {
                        showErrorMessage(getString(R.string.wrong_current_password));

                    } else {
                        showErrorMessage(getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {

                // Network or conversion failures end here with a fixed English message.
                showErrorMessage("Request failed, please try again.");
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showErrorMessage(final String message) {

        binding.errorMessageTV.setVisibility(View.VISIBLE);
        binding.errorMessageTV.setText(message);
    }

    private void hideErrorMessage() {

        // INVISIBLE keeps the error line's space in the layout, so the form does not shift when a
        // message appears.
        binding.errorMessageTV.setVisibility(View.INVISIBLE);
    }
}
