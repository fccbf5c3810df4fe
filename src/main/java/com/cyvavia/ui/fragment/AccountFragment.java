/*
 * Shows the signed-in user's app id, email and telephone from preferences, read again on every
 * resume so an edit shows at once. Edit opens EditProfileActivity (which leads on to changing the
 * password and deleting the account) and the instructions row opens AppInstructionsActivity. Log
 * out asks first through logout_window_dialog, then sends the logout request with the stored
 * token and, whatever the answer, clears the session as ConfirmDeleteActivity does and restarts at
 * LoginActivity. An offline device gets a toast and stays signed in.
 */
package com.cyvavia.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyvavia.R;
import com.cyvavia.data.model.RegisterResponse;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.databinding.FragmentAccountBinding;
import com.cyvavia.databinding.LogoutWindowDialogBinding;
import com.cyvavia.ui.activity.AppInstructionsActivity;
import com.cyvavia.ui.activity.EditProfileActivity;
import com.cyvavia.ui.activity.LoginActivity;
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

@AndroidEntryPoint
public class AccountFragment extends Hilt_AccountFragment {
    @Inject
    protected Context context;
    @Inject
    protected Retrofit retrofit;
    @Inject
    protected AppPreferenceHelper preferenceHelper;
    @Inject
    protected ToastMessage toastMessage;
    private FragmentAccountBinding binding;
    private WeakReference<Activity> activityRef;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activityRef = new WeakReference<>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountBinding.inflate(inflater, container, false);
        binding.editIdTv.setOnClickListener(v -> startActivity(new Intent(context, EditProfileActivity.class)));
        binding.appInstructionsLayout.setOnClickListener(v -> startActivity(new Intent(context, AppInstructionsActivity.class)));
        binding.logOutLayout.setOnClickListener(v -> showLogoutDialog());
        //Prevent background click only when progress visible
        binding.progressBar.setOnClickListener(v -> {
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appIdTv.setText(preferenceHelper.getString("app_id"));
        binding.emailIdTv.setText(preferenceHelper.getString("email"));
        binding.phoneIdTv.setText(preferenceHelper.getString("telephone"));
    }

    private void showLogoutDialog() {
        LogoutWindowDialogBinding dialogBinding = LogoutWindowDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(requireActivity(), R.style.MainActivityTheme);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.logoutButton.setOnClickListener(v -> {
            dialog.dismiss();
            signOutUser();
        });
        dialog.show();
    }

    /**
     * Sign Out Retrofit Call; both callbacks go to logout, so the local sign-out happens whatever
     * the server answers.
     */
    private void signOutUser() {
        if (!NetInfo.isOnline(context)) {
            toastMessage.showLongCustomToast(activityRef.get(), context.getString(R.string.no_internet_access), R.drawable.border_round_gray_bg);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("Accept", "application/json");
        map.put("Content-Type", "application/json");
        map.put("X-Authorization", preferenceHelper.getString("access_token"));

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        apiInterface.userLogOut(map).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                logout();
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                logout();
            }
        });
    }

    /**
     * LogOut Functionality, the same steps as ConfirmDeleteActivity.logout.
     */
    private void logout() {
        if (ConstantData.DEVICE_LIST != null) {
            ConstantData.DEVICE_LIST.clear();
        }
        preferenceHelper.setString("CALL_LOG_DATA", "");
        preferenceHelper.setString("access_token", "");
        preferenceHelper.setString("refresh_token", "");
        preferenceHelper.setBoolean("is_logged_in", false);
        preferenceHelper.setString("message_log", "");
        preferenceHelper.setBoolean("tutorial_off", false);
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every signed-in screen; NEW_TASK also lets the
        // application context start it after this fragment is gone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
