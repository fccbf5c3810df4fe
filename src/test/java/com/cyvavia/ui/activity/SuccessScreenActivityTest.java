/*
 * Builds the success screen from an intent carrying a title under AppConstant.TYPE and a message
 * under AppConstant.TEMP_SUCCESS. It checks that both are shown as given, and that the login
 * button starts LoginActivity and finishes this screen.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.sharedpreference.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuccessScreenActivityTest {

    @Test
    public void showsWhatSucceededAndLeadsToLogin() {
        Intent intent = new Intent(Backend.context(), SuccessScreenActivity.class)
                .putExtra(AppConstant.TYPE, "Password reset")
                .putExtra(AppConstant.TEMP_SUCCESS, "A link was mailed.");
        // The extras must be on the intent passed to buildActivity, because the screen reads them
        // while it is being set up.
        SuccessScreenActivity success = Robolectric.buildActivity(SuccessScreenActivity.class, intent).setup().get();
        assertEquals("Password reset", ((TextView) success.findViewById(R.id.successTitle)).getText().toString());
        assertEquals("A link was mailed.", ((TextView) success.findViewById(R.id.successMessage)).getText().toString());
        success.findViewById(R.id.loginButton).performClick();
        Intent next = shadowOf(success).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The screen must finish itself, so Back from login does not return to it.
        assertTrue(success.isFinishing());
    }
}
