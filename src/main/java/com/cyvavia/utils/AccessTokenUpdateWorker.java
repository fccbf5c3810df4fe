/*
 * Background work queued by a REFRESH push: trades the stored refresh_token at oauth/token
 * (grant_type refresh_token) for a new access and refresh token and stores both. With no stored
 * refresh token, or when the server refuses it, the work fails; when the server cannot be reached
 * it is retried.
 */
package com.cyvavia.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cyvavia.data.model.TokenResponse;
import com.cyvavia.data.remote.ApiClient;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class AccessTokenUpdateWorker extends Worker {

    public AccessTokenUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppPreferenceHelper preferenceHelper = new AppPreferenceHelper(getApplicationContext());
        String refreshToken = preferenceHelper.getString(AppConstant.REFRESH_TOKEN);
        if (TextUtils.isEmpty(refreshToken)) {
            return Result.failure();
        }

        Map<String, String> param = new HashMap<>();
        param.put("grant_type", "refresh_token");
        param.put("refresh_token", refreshToken);

        try {
            Response<TokenResponse> response = ApiClient.getApiClient().create(ApiInterface.class)
                    .getTokenByRefreshToken(param).execute();
            TokenResponse body = response.body();
            if (!response.isSuccessful() || body == null) {
                return Result.failure();
            }
            preferenceHelper.setString(AppConstant.ACCESS_TOKEN, body.getAccessToken());
            preferenceHelper.setString(AppConstant.REFRESH_TOKEN, body.getRefreshToken());
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
