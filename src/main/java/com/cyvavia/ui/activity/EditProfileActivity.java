/*
 * Shows the app id, telephone and email stored in preferences and lets the user change the
 * telephone number. It also has buttons that open the change-password and delete-account screens.
 * saveProfile trims and checks the phone field, then updateUserInfo sends it with the stored
 * access token through the injected Retrofit instance. On a reply whose message is Success, the
 * new number is written back to preferences and the screen closes; any other outcome shows an
 * error line. onDestroy clears the binding, and the callback checks for that before touching
 * views.
 */
package com.cyvavia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyvavia.R;
import com.cyvavia.data.model.RegisterResponse;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.databinding.ActivityEditProfileBinding;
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
public class EditProfileActivity extends Hilt_EditProfileActivity {

    private String telephone;
    /**
     * Built in onCreate from the injected context rather than injected itself, so it is null until
     * onCreate runs.
     */
    private AppPreferenceHelper preferenceHelper;
    private ActivityEditProfileBinding binding;
    @Inject
    protected Context context;
    @Inject
    protected ToastMessage toastMessage;
    @Inject
    protected Retrofit retrofit;
    private WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityRef = new WeakReference<>(this);
        // Has to come before setUserInfo, which reads from it.
        preferenceHelper = new AppPreferenceHelper(context);
        setUserInfo();
    }

    private void setUserInfo() {
        // Only the telephone value is read back and sent. The app id and email are filled for
        // display only.
        binding.appIdTv.setText(preferenceHelper.getString("app_id"));
        binding.phoneIdTv.setText(preferenceHelper.getString("telephone"));
        binding.emailIdTv.setText(preferenceHelper.getString("email"));
    }

    public void saveProfile(View view) {

        hideErrorMessage();

        // Trimmed, so a number made only of spaces counts as empty.
        telephone = binding.phoneIdTv.getText().toString().trim();

        if (TextUtils.isEmpty(telephone)) {
            showErrorMessage(getString(R.string.please_fill_in_all_required_fields));
            return;
        }
        updateUserInfo();
    }

    public void clickedChangePassword(View view) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        startActivity(intent);
    }

    public void clickedDeleteAccount(View view) {
        Intent intent = new Intent(context, DeleteAccountActivity.class);
        startActivity(intent);
    }

    public void goBack(View view) {
        finish();
    }

    private void updateUserInfo() {

        if (!NetInfo.isOnline(context)) {
            toastMessage.showLongCustomToast(activityRef.get(), getString(R.string.no_internet_access), R.drawable.border_round_gray_bg);
            return;
        }
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        headerMap.put("Content-Type", "application/json");
        // The token saved in preferences goes in the X-Authorization header.
        headerMap.put("X-Authorization", preferenceHelper.getString("access_token"));

        Map<String, String> userInfoMap = new HashMap<>();
        userInfoMap.put("telephone", telephone);

        if (binding != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        // Uses the injected Retrofit, whereas ChangePasswordActivity gets its instance from
        // ApiClient.
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<RegisterResponse> call = apiInterface.updateUserInformation(userInfoMap, headerMap);

        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {

                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }

                if (response.isSuccessful()) {

                    // Success is decided by the body's message text, compared ignoring case.
                    if (response.body().getMessage().equalsIgnoreCase("Success")) {

                        // Preferences change only after the server confirms, so setUserInfo shows
                        // the new number the next time the screen opens.
                        preferenceHelper.setString("telephone", telephone);

                        finish();
                    } else {
                        showErrorMessage(getString(R.string.something_went_wrong));
                    }
                } else {
                    if (binding != null) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                    // Any unsuccessful status shows the required-fields message.
                    showErrorMessage(getString(R.string.please_fill_in_all_required_fields));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {

                // Network or conversion failures end here with a fixed English message.
                // showErrorMessage ignores the call if the binding has already been cleared.
                showErrorMessage("Request failed, please try again.");
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showErrorMessage(final String message) {
        // A reply can arrive after onDestroy has cleared the binding; there is nothing to show then.
        if (binding == null) {
            return;
        }
        binding.errorMessageTV.setVisibility(View.VISIBLE);
        binding.errorMessageTV.setText(message);
    }

    private void hideErrorMessage() {

        // INVISIBLE keeps the error line's space in the layout. This runs only from saveProfile,
        // while the binding is still set.
        binding.errorMessageTV.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cleared here so that a late network reply finds null and skips its view updates.
        binding = null;
        super.onDestroy();
    }
}
