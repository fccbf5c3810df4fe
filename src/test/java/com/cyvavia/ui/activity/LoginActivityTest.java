/*
 * Robolectric tests for the login screen against a fresh stub backend server, kept in a field so a
 * test can inspect what the server recorded. The static logIn helper fills both fields, clicks
 * login and polls until a next screen starts, the error text becomes visible or a toast appears.
 * It then returns the visible error or null. Tests cover a seeded user's sign-in, with the stored
 * session data, SIP identity and push-token registration, plus the wrong-password, empty-field and
 * offline cases.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.linphone.FirebaseMessaging;
import com.cyvavia.linphone.LinphoneHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Answers the error text shown, if any. */
    static String logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.emailEt)).setText(email);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        TextView error = login.findViewById(R.id.errorMessageTV);
        // There are three end conditions because success starts a screen, validation and refusal
        // show the error view, and the offline path shows only a toast.
        Backend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null
                || error.getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
        // A toast-only outcome therefore also returns null, the same as success; callers tell the
        // two apart by the next started activity.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    @Test
    public void seededUserSignsIn() {
        // A token issued before sign-in is only stored
        Robolectric.buildService(FirebaseMessaging.class).create().get().onNewToken("fcm-before-login-1");
        // Before sign-in, the server has no instance recorded for this email.
        assertNull(server.instanceOf(Backend.EMAIL));
        assertNull(logIn(login, Backend.EMAIL, Backend.PASSWORD));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        AppPreferenceHelper preferences = Backend.preferences();
        assertTrue(preferences.getBoolean(AppConstant.IS_LOGGED_IN));
        assertFalse(preferences.getString(AppConstant.ACCESS_TOKEN).isEmpty());
        assertFalse(preferences.getString(AppConstant.REFRESH_TOKEN).isEmpty());
        // The app id and telephone come from the seeded user's account data.
        assertEquals("100234", preferences.getString(AppConstant.APP_ID));
        assertEquals("+15550100", preferences.getString(AppConstant.TELEPHONE));
        // The SIP identity is expected to be a 1 prefix followed by the app id 100234.
        assertEquals("sip:1100234@sip.service.example",
                LinphoneHelper.getCore().getDefaultProxyConfig().getIdentityAddress().asStringUriOnly());
        // The registration reaches the server after sign-in completes, so the record is polled
        // for; it must carry the token received before sign-in.
        Backend.waitUntil(() -> server.instanceOf(Backend.EMAIL) != null);
        assertEquals("fcm-before-login-1", server.instanceOf(Backend.EMAIL).get("firebase_token").getAsString());
    }

    @Test
    public void wrongPasswordStaysWithMessage() {
        assertEquals(login.getString(R.string.login_refused), logIn(login, Backend.EMAIL, "Wrong999"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(Backend.preferences().getBoolean(AppConstant.IS_LOGGED_IN));
    }

    @Test
    public void emptyFieldShowsMessage() {
        assertEquals(login.getString(R.string.please_fill_in_all_required_fields), logIn(login, Backend.EMAIL, ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void offlineShowsNoInternetToast() {
        ConnectivityManager cm = (ConnectivityManager) Backend.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(logIn(login, Backend.EMAIL, Backend.PASSWORD));
        // The toast uses a custom view, so the message is read from its tv_msg text view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg);
        assertEquals(login.getString(R.string.no_internet_access), toast.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
