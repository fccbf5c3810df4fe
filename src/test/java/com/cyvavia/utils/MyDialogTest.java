/*
 * Shows MyDialog fragments in a bare AppCompatActivity, runs the main looper so each dialog gets
 * built, and reads its buttons through a helper that gives a button's label, or null when it is
 * hidden. One test maps button counts 1 to 3 onto the positive, negative and neutral labels. The
 * other checks that the message and the one-button layout survive when the activity is recreated.
 */
package com.cyvavia.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

    /**
     * AlertDialog keeps all three buttons in its layout and hides those given no text, so
     * visibility, not a null button, tells whether a button was set.
     */
    private static String shown(AlertDialog dialog, int which) {
        View button = dialog.getButton(which);
        return button.getVisibility() == View.VISIBLE ? ((TextView) button).getText().toString() : null;
    }

    @Test
    public void showsOneTwoOrThreeButtons() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Row i lists the positive, negative and neutral labels expected for i + 1 buttons; null
        // means the button must be hidden.
        String[][] expected = {{"OK", null, null}, {"OK", "Cancel", null}, {"OK", "Cancel", "Dismiss"}};
        for (int buttons = 1; buttons <= 3; buttons++) {
            MyDialog fragment = new MyDialog("Title", "Message", buttons);
            fragment.show(activity.getSupportFragmentManager(), "dialog" + buttons);
            // show() commits the fragment transaction asynchronously, so the main looper must run
            // before getDialog() returns the built AlertDialog.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) fragment.getDialog();
            String[] row = expected[buttons - 1];
            assertEquals(row[0], shown(dialog, DialogInterface.BUTTON_POSITIVE));
            assertEquals(row[1], shown(dialog, DialogInterface.BUTTON_NEGATIVE));
            assertEquals(row[2], shown(dialog, DialogInterface.BUTTON_NEUTRAL));
            // Dismissing before the next pass keeps each check on a single dialog, since every
            // pass adds a fragment under its own tag.
            fragment.dismiss();
        }
    }

    @Test
    public void keepsItsTextAndButtonsWhenRecreated() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new MyDialog("Title", "Message", 1).show(controller.get().getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one from saved state, so the fragment
        // manager must restore MyDialog by its tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the recreated activity, whose fragment manager holds the
        // restored dialog.
        AlertDialog dialog = (AlertDialog) ((MyDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("dialog")).getDialog();
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A hidden negative button shows that the button count of 1 was kept too, and not only the
        // text.
        assertEquals(null, shown(dialog, DialogInterface.BUTTON_NEGATIVE));
    }
}
