/*
 * Robolectric tests for the password-reset screen, reached the way a user reaches it. The login
 * screen's forgot-password link is clicked, and the intent it starts is used to build the reset
 * screen. The reset helper enters an email, clicks reset and polls until either a next screen is
 * started or the error text becomes visible. It returns the error text, or null when no error is
 * shown.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.sharedpreference.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private ForgotPasswordActivity forgot;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPasswordTv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
    }

    private String reset(String email) {
        ((EditText) forgot.findViewById(R.id.emailEt)).setText(email);
        forgot.findViewById(R.id.resetButton).performClick();
        TextView error = forgot.findViewById(R.id.errorMessageTV);
        Backend.waitUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null || error.getVisibility() == View.VISIBLE);
        // null means no error was visible, which the success test relies on.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    @Test
    public void knownEmailReachesSuccessScreen() {
        assertNull(reset(Backend.EMAIL));
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(SuccessScreenActivity.class.getName(), next.getComponent().getClassName());
        // The success screen receives its message as an extra, formatted with the submitted email.
        assertEquals(forgot.getString(R.string.forgot_password_success, Backend.EMAIL), next.getStringExtra(AppConstant.TEMP_SUCCESS));
    }

    @Test
    public void unknownEmailShowsMessage() {
        assertEquals(forgot.getString(R.string.forgot_password_refused), reset("nobody@example.com"));
        // getNextStartedActivity consumes the queue; null confirms that no screen was started.
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void emptyEmailShowsMessage() {
        // The helper's wait also ends when the empty-field message becomes visible.
        assertEquals(forgot.getString(R.string.please_fill_in_all_required_fields), reset(""));
    }
}
