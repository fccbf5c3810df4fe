/*
 * Drives the registration screen under Robolectric against a Backend reset before each test. The
 * helper register() fills the three fields, taps the button and reports either the shown error
 * text or null once another screen has been started. open() checks and consumes the intent the
 * current screen started, then builds the activity it names, so the first test can walk from login
 * to registration, the success screen, back to login and on to the main screen. The other two
 * tests check the error text for an email Backend already knows and for a blank field.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvavia.Backend;
import com.cyvavia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Built in setUp, but newUserRegistersThenSignsIn replaces it with the screen reached from
     * login, and register() always acts on whatever this field holds at the time.
     */
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Returns the error text, or null when no error is visible, which by the wait condition means
     * a next activity was started instead.
     */
    private String register(String email, String telephone, String password) {
        ((EditText) register.findViewById(R.id.emailEt)).setText(email);
        ((EditText) register.findViewById(R.id.telephoneEt)).setText(telephone);
        ((EditText) register.findViewById(R.id.passwordEt)).setText(password);
        register.findViewById(R.id.registerButton).performClick();
        TextView error = register.findViewById(R.id.errorMessageTV);
        // Waits for either outcome. It uses peek rather than get so the started intent stays
        // queued for a later open() or assertNull.
        Backend.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null || error.getVisibility() == View.VISIBLE);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be opened only once, and a later call sees the next intent or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void newUserRegistersThenSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerTv).performClick();
        register = open(login, RegisterActivity.class);
        // A null result means no error was shown and the success screen was started.
        assertNull(register("new.tenant@example.com", "+15550199", "Fresh456"));
        SuccessScreenActivity success = open(register, SuccessScreenActivity.class);
        assertEquals(register.getString(R.string.register_success_title),
                ((TextView) success.findViewById(R.id.successTitle)).getText().toString());
        success.findViewById(R.id.loginButton).performClick();
        login = open(success, LoginActivity.class);
        assertNull(LoginActivityTest.logIn(login, "new.tenant@example.com", "Fresh456"));
        // logIn returning null is not enough on its own; the intent that login starts must also
        // name MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void existingEmailIsRefused() {
        // Backend.EMAIL is an address Backend already knows, so the refusal text is expected even
        // though the telephone and password are new.
        assertEquals(register.getString(R.string.register_refused), register(Backend.EMAIL, "+15550199", "Other789"));
        // A refusal must leave the user on this screen, so nothing may have been started.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void emptyFieldShowsMessage() {
        // Only the telephone is blank. One empty field is enough for this message.
        assertEquals(register.getString(R.string.please_fill_in_all_required_fields), register("x@example.com", "", "Other789"));
    }
}
