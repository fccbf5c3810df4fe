package com.cyvavia;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.cyvavia.data.model.TokenResponse;
import com.cyvavia.data.remote.ApiClient;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.ui.activity.CallActivity;
import com.cyvavia.utils.ConstantData;
import com.squareup.picasso.PicassoProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/**
 * What the tests share: one backend stand-in for the whole run (the app keeps a Retrofit on the
 * base URL it first reads), reset to its seed before each test, and waiting on the app's answers.
 */
public final class Backend {

    public static final String EMAIL = "resident@example.com";
    public static final String PASSWORD = "Secret123";

    private static BackendServer server;

    private Backend() {
    }

    /**
     * Starts the stand-in once, points the app at it and loads its seed afresh. Also creates the
     * manifest's start-up (WorkManager) and Picasso providers, which Android runs at launch and
     * Robolectric does not.
     */
    public static BackendServer fresh() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cyvavia.androidx-startup");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cyvavia.com.squareup.picasso");
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("api.base.url", server.baseUrl());
        }
        server.reset();
        // A new process starts with these flags clear; Robolectric keeps statics from test to test.
        CallActivity.callcut = false;
        CallActivity.callReceive = false;
        CallActivity.isCallCutFromCallActivity = false;
        CallActivity.callActivityStarted = false;
        DemoApplication.isBackground = false;
        ConstantData.ACTIVITY_OPEN_FROM_NOTIFICATION = false;
        // Android starts the manifest's providers (WorkManager, process lifecycle, Picasso); Robolectric does not.
        for (ProviderInfo provider : context().getPackageManager()
                .getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
        // The start-up library initializes WorkManager once per JVM: each test gets its own,
        // running work at once on the calling thread.
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        return server;
    }

    public static AppPreferenceHelper preferences() {
        return new AppPreferenceHelper(ApplicationProvider.getApplicationContext());
    }

    /** Stores a session of the seeded user, with tokens the stand-in issued, as sign-in does. */
    public static void signIn() throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("grant_type", "password");
        body.put("username", EMAIL);
        body.put("password", PASSWORD);
        TokenResponse token = ApiClient.getApiClient().create(ApiInterface.class)
                .getTokenByUserPass(body).execute().body();
        AppPreferenceHelper preferences = preferences();
        preferences.setString(AppConstant.ACCESS_TOKEN, token.getAccessToken());
        preferences.setString(AppConstant.REFRESH_TOKEN, token.getRefreshToken());
        preferences.setString(AppConstant.EMAIL, EMAIL);
        preferences.setString(AppConstant.PASSWORD, PASSWORD);
        preferences.setBoolean(AppConstant.IS_LOGGED_IN, true);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }
}
