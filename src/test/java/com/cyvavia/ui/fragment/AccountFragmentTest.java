/*
 * Opens MainActivity signed in to a reset Backend, with an app id and telephone stored in
 * preferences, and moves the pager to page 4, the account page. The first test checks the profile
 * fields and the screens started by the edit and instructions rows. The second confirms logout in
 * its dialog, then checks the login screen, the cleared preferences, and that the server now
 * refuses the old token.
 */
package com.cyvavia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyvavia.Backend;
import com.cyvavia.R;
import com.cyvavia.data.remote.ApiClient;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.ui.activity.AppInstructionsActivity;
import com.cyvavia.ui.activity.EditProfileActivity;
import com.cyvavia.ui.activity.LoginActivity;
import com.cyvavia.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
        // Only these two values come from preferences in this test; the email shown is
        // Backend.EMAIL, set by signIn.
        Backend.preferences().setString(AppConstant.APP_ID, "100234");
        Backend.preferences().setString(AppConstant.TELEPHONE, "+15550100");
        // MainActivity is set up with overlay drawing allowed.
        ShadowSettings.setCanDrawOverlays(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(4);
        // Page 4's views exist only once its fragment is attached, so the wait ends when the app
        // id field can be found.
        Backend.waitUntil(() -> main.findViewById(R.id.app_id_tv) != null);
        // Setup may start activities of its own, so the queue is cleared and next() sees only what
        // the taps start.
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * Consumes the next started intent, so two calls in a row return the screens started by two
     * taps, in order.
     */
    private String next() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheProfileAndOpensEditAndInstructions() {
        assertEquals("100234", ((TextView) main.findViewById(R.id.app_id_tv)).getText().toString());
        assertEquals(Backend.EMAIL, ((TextView) main.findViewById(R.id.email_id_tv)).getText().toString());
        assertEquals("+15550100", ((TextView) main.findViewById(R.id.phone_id_tv)).getText().toString());
        main.findViewById(R.id.edit_id_tv).performClick();
        assertEquals(EditProfileActivity.class.getName(), next());
        main.findViewById(R.id.appInstructionsLayout).performClick();
        assertEquals(AppInstructionsActivity.class.getName(), next());
    }

    @Test
    public void logOutSignsOutOnTheServerAndOpensLogin() throws Exception {
        // Read before logout, because logout stores "" under this key.
        String token = Backend.preferences().getString(AppConstant.ACCESS_TOKEN);
        main.findViewById(R.id.logOutLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.logoutButton).performClick();
        // The wait ends when logout has started a screen; peek leaves the intent for next().
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next());
        assertFalse(Backend.preferences().getBoolean(AppConstant.IS_LOGGED_IN));
        assertEquals("", Backend.preferences().getString(AppConstant.ACCESS_TOKEN));
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Authorization", token);
        // The old token is sent in the X-Authorization header straight to the API; a 401 means
        // logout also ended the session on the server, not only in local preferences.
        assertEquals(401, ApiClient.getApiClient().create(ApiInterface.class).getMyUserInformation(headers).execute().code());
    }
}
