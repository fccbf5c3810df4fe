/*
 * Robolectric tests for the change-password screen, run against a fresh backend with a signed-in
 * user. The submit helper fills the current, new and confirm fields, calls the submit handler
 * directly and returns whatever error text is shown at that moment. Local validation messages can
 * therefore be asserted at once, while server-side outcomes need Backend.waitUntil to poll.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
public class ChangePasswordActivityTest {

    private ChangePasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    private String submit(String current, String password, String confirmation) {
        ((EditText) activity.findViewById(R.id.current_password_et)).setText(current);
        ((EditText) activity.findViewById(R.id.new_password_et)).setText(password);
        ((EditText) activity.findViewById(R.id.confirm_new_password_et)).setText(confirmation);
        // The handler is passed null for its view, so it must not depend on the clicked view.
        activity.changePasswordSubmit(null);
        return ((TextView) activity.findViewById(R.id.errorMessageTV)).getText().toString();
    }

    @Test
    public void emptyFieldsAndAMismatchShowTheirMessages() {
        // An empty new password and a mismatched confirmation are each refused before any request,
        // so the returned text is checked without waiting.
        assertEquals(activity.getString(R.string.please_fill_in_all_required_fields), submit(Backend.PASSWORD, "", "NewPass1"));
        assertEquals(activity.getString(R.string.new_password_and_confirm_password), submit(Backend.PASSWORD, "NewPass1", "NewPass2"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        submit("Wrong123", "NewPass1", "NewPass1");
        String expected = activity.getString(R.string.wrong_current_password);
        // The refusal arrives asynchronously, so the error text is polled rather than taken from
        // submit's return value.
        Backend.waitUntil(() -> expected.equals(((TextView) activity.findViewById(R.id.errorMessageTV)).getText().toString()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aChangeStoresTheNewPassword() {
        submit(Backend.PASSWORD, "NewPass1", "NewPass1");
        Backend.waitUntil(activity::isFinishing);
        // Success is taken as the screen finishing, after which the stored password must equal the
        // new one.
        assertEquals("NewPass1", Backend.preferences().getString(AppConstant.PASSWORD));
    }
}
