/*
 * Walks the app like a user in one Robolectric run. Each screen is built from the intent the one
 * before it started, the main looper is drained, and its visible texts are printed, so the output
 * ends on whichever screen sign-in leads to.
 */
package com.cyvavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvavia.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: opens the app from its launcher against the backend stand-in, signs in
 * as the seeded user and prints each activity that shows with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // This must run before any screen opens, because the app keeps a Retrofit on the base URL
        // it first reads.
        System.out.println("Backend stand-in at " + Backend.fresh().baseUrl());
        Intent launch = Backend.context().getPackageManager().getLaunchIntentForPackage(Backend.context().getPackageName());
        Activity splash = show(launch);
        // The cast fails the run if the splash opens any screen other than login.
        LoginActivity login = (LoginActivity) show(shadowOf(splash).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.emailEt)).setText(Backend.EMAIL);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(Backend.PASSWORD);
        System.out.println("Signing in as " + Backend.EMAIL);
        // Calls the handler directly with no view. The answer comes back asynchronously, so the
        // looper is pumped for up to ten seconds until login starts its next activity.
        login.login(null);
        Backend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        show(shadowOf(login).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        // setup runs create, start and resume, and idling afterwards lets posted work fill in text
        // before printing.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is hidden, so a hidden group's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // EditText extends TextView, so it is tested first: an empty field prints its hint in
        // brackets, and a filled one falls through to the TextView branch.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            System.out.println("   [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
