/*
 * Robolectric test that walks the account-deletion flow for a signed-in user. The delete screen
 * starts a confirmation screen, which is built from that same intent and must show the user's
 * email. Confirming there starts the login screen and clears the logged-in flag. Each step polls
 * until the next started activity appears, because the work completes off the test thread.
 */
package com.cyvavia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
public class DeleteAccountActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
    }

    @Test
    public void deletingConfirmsAndLogsOutToLogin() throws Exception {
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        delete.deleteAccount(new View(delete));
        // peek leaves the intent queued, so the following getNextStartedActivity can still consume
        // it.
        Backend.waitUntil(() -> shadowOf(delete).peekNextStartedActivity() != null);
        Intent next = shadowOf(delete).getNextStartedActivity();
        assertEquals(ConfirmDeleteActivity.class.getName(), next.getComponent().getClassName());
        // Building the confirmation screen from the captured intent carries over whatever extras
        // the delete screen set.
        ConfirmDeleteActivity confirm = Robolectric.buildActivity(ConfirmDeleteActivity.class, next).setup().get();
        assertTrue(((TextView) confirm.findViewById(R.id.confirm_delete_account_text)).getText().toString().contains(Backend.EMAIL));
        confirm.confirmDeleteAccount(new View(confirm));
        Backend.waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Backend.preferences().getBoolean(AppConstant.IS_LOGGED_IN));
    }
}
